#!/usr/bin/env bash
# Does for Maven what the Android build would: puts the AARs' classes on the class paths, links the
# app's and the libraries' resources with aapt2 into R classes and target/android/resources.ap_
# (read by Robolectric), writes BuildConfig, and copies src/main/java less the left-out files.
# Run by exec-maven-plugin in generate-sources with LEFT_OUT, ANDROID_PACKAGE, ANDROID_FRAMEWORK set.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
R_OUT=$T/generated-sources/r
mkdir -p $T/aar-classes $T/test-classes $T/android/compiled "$AARS/unpacked"

# 1. AARs: unpack, and put classes.jar and libs/*.jar into the class folders
unpack() { # aar, destination class folder
    local aar=$1 dest=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$AARS/unpacked/$name
    if [ ! -f "$dir/.done-$(basename "$dest")" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        done
        touch "$dir/.done-$(basename "$dest")"
    fi
}
for aar in "$AARS"/main/*.aar; do unpack "$aar" $T/aar-classes; done
# Each build starts from the AARs' classes alone, so no class of a file now left out lingers
rm -rf $T/classes $T/kotlin-classes
cp -al $T/aar-classes $T/classes
for aar in "$AARS"/test/*.aar; do
    [ -f "$AARS/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# 2. Resources: compile each library's res/ and the app's, then link them into R and resources.ap_
links=() packages=()
for aar in "$AARS"/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$AARS/unpacked/$name
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        zip=$T/android/compiled/$name.zip
        [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
        links+=(-R "$zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# The app's own SDK code imports R classes of these packages too
packages+=(com.valdano.intent.sdk com.lansaro.android.zeroClickSdk com.roughike.bottombar)
rm -f $T/android/compiled/app.zip
aapt2 compile --dir src/main/res -o $T/android/compiled/app.zip
rm -rf "$R_OUT" && mkdir -p "$R_OUT"
stable=()
[ -f src/main/stable-ids.txt ] && stable=(--stable-ids src/main/stable-ids.txt)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$ANDROID_FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${links[@]}" -R $T/android/compiled/app.zip "${assets[@]}" "${stable[@]}" \
    --java "$R_OUT" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o $T/android/resources.ap_
mkdir -p "$R_OUT/${ANDROID_PACKAGE//.//}"
cat > "$R_OUT/${ANDROID_PACKAGE//.//}/BuildConfig.java" <<EOF
package $ANDROID_PACKAGE;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "$ANDROID_PACKAGE";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "$APP_VERSION";
}
EOF

# 3. Sources: src/main/java less the files on the left-out list
SRC=$T/generated-sources/main-java
rm -rf "$SRC" && mkdir -p "$SRC"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
printf '%s\n' "$LEFT_OUT" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | grep -v '^$' | sort -u > $T/left-out.txt || true
comm -23 $T/all-sources.txt $T/left-out.txt | (cd src/main/java && xargs -r cp --parents -t "../../../$SRC")
echo "android-prepare: $(wc -l < $T/left-out.txt) source files left out, $(comm -23 $T/all-sources.txt $T/left-out.txt | wc -l) compiled"
