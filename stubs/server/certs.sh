#!/usr/bin/env bash
# Makes the server stand-in's own self-signed certificate for the hosts in ./hosts (key store), and a
# trust store holding it for the JVMs that reach it (javax.net.ssl.trustStore, see server.jvm in pom.xml).
# Usage: certs.sh OUTPUT_DIR. Does nothing when both files exist and are newer than ./hosts.
set -euo pipefail
out=$1
[ -f "$out/truststore.p12" ] && [ "$out/server.p12" -nt "$(dirname "$0")/hosts" ] && exit 0
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
names=$(grep -v '^#' "$(dirname "$0")/hosts" | tr -s ' \t' '\n' | grep -v '^[0-9.]*$' | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=localhost, O=Server stand-in" -ext "san=$names,ip:127.0.0.1" \
    -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -alias standin -keystore "$out/server.p12" -storepass changeit -rfc -file "$out/server.crt"
keytool -importcert -noprompt -alias standin -file "$out/server.crt" \
    -keystore "$out/truststore.p12" -storetype PKCS12 -storepass changeit
