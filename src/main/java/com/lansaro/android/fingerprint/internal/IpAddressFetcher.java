package com.lansaro.android.fingerprint.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches public ip address of the device
 *
 */
final class IpAddressFetcher
{
    /** The system property that names the address asked; runs and tests set it to a server on this machine. */
    static final String URL_SETTING = "lansaro.fingerprint.ipUrl";

    /**
     * fetchPublicIp is a static method that returns the public IP address of the device.
     * @return The `fetchPublicIp` method returns a String, which is the IP address of the device's
     * public network interface, "error" on a non-200 response, "timeout" on a socket timeout,
     * or the exception message on any other failure
     */
    static String fetchPublicIp() {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(System.getProperty(URL_SETTING, "https://api.example/my-ip"));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(150);
            urlConnection.setConnectTimeout(250);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jsonObject = parseJsonResponse(urlConnection);
                return jsonObject.getString("ip");
            } else {
                return "error";
            }
        } catch (SocketTimeoutException e) {
            return "timeout";
        } catch (Exception e) {
            return e.getMessage();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
    private static JSONObject parseJsonResponse(HttpURLConnection urlConnection) throws IOException, JSONException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        StringBuilder jsonResponse = new StringBuilder();
        String readLine;
        while ((readLine = bufferedReader.readLine()) != null) {
            jsonResponse.append(readLine);
        }
        bufferedReader.close();
        return new JSONObject(jsonResponse.toString());
    }
}
