package com.amazon.payments.hosted.mobile;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class HttpUtils {

	private static Uri currentUri;// use this to store the current built uri

	/**
	 * Builds a url string from the endpoint, the path and the request params
	 * 
	 * @param endpoint
	 *            full URL without query params
	 * @param requestParams
	 *            map containing key/value pairs to add to the HTTP request as
	 *            query parameters
	 * @param path
	 *            path to set on the endpoint
	 * @return url string
	 */
	static String buildUrlString(URL endpoint, Map<String, String> requestParams, final String path) {
		Check.isTrue(endpoint != null, "Cannot form URL string with null endpoint");
		currentUri = buildUri(endpoint, requestParams, path);
		return currentUri.toString();
	}

	/**
	 * Extracts the host from the given URL. This ensures that the scheme is
	 * stripped. Also if the host starts with "www." it is stripped from the
	 * final result.
	 */
	static String extractHost(final String url) {
		Check.isTrue(url != null && url.length() > 0, "URL cannot be null");
		currentUri = Uri.parse(url);
		String host = currentUri.getHost();
		if (host.startsWith("www.")) {
			host = host.substring(4);
		}
		return host;
	}

	/**
	 * Helper method to build a uri object from the endpoint, the path and the
	 * request params
	 * 
	 * @param endpoint
	 *            full URL without query params
	 * @param requestParams
	 *            map containing key/value pairs to add to the HTTP request as
	 *            query parameters
	 * @param path
	 *            path to set on the endpoint
	 * @return uri object
	 */
	private static Uri buildUri(final URL endpoint, final Map<String, String> requestParams, final String path) {
		//append the path to the endpoint
		currentUri = Uri.parse(endpoint.toString());
		if (path != null && !path.isEmpty()) {
			currentUri = currentUri.buildUpon().path(path).build();
		}

		//append the request params
		if (requestParams != null && requestParams.size() > 0) {
			currentUri = appendQueryParams(currentUri, requestParams);
		}
		return currentUri;

	}
	/**
	 * Appends the given Key/Value query parameters to the Uri
	 * @param currentUri
	 * @param requestParam
	 * @return The same uri, with the given query parameters appended.
	 */
	public static Uri appendQueryParams(Uri currentUri, Map<String, String> requestParam){
		for (Object keyObj : requestParam.keySet()) {
			String key = (String) keyObj;
			currentUri = currentUri.buildUpon().appendQueryParameter(key, requestParam.get(key)).build();
		}
		return currentUri;
	}

	/**
	 * Helper method to build a map containing query parameters from the query
	 * string
	 * 
	 * @param queryString
	 *            a string of the form key1=value1&key2=value2&key3=value3
	 * @return map containing parsed keys and values
	 */
	public static Map<String, String> parseQueryString(String queryString) {
		if (queryString == null || queryString.trim().length() < 1) {
			return null;
		}
		final HashMap<String, String> returnMap = new HashMap<String, String>();

		final String[] queries = queryString.split("&");
		String key, value;
		int eq;
		for (final String q : queries) {
			eq = q.indexOf("=");
			if (eq != -1) {
				key = q.substring(0, eq).trim();
				value = q.substring(eq + 1).trim();
				returnMap.put(key, value);
			}

		}

		return returnMap;

	}

	/**
	 * Helper method to read a connected input stream and return the contents as
	 * a string. Note: Once this finishes reading, it will close the input
	 * stream
	 * 
	 * @param ip
	 *            connected InputStream
	 * @return String representation of the inputStream
	 */
	public static String readAll(InputStream ip) {
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try {
			String line;
			br = new BufferedReader(new InputStreamReader(ip));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Method to create post body string from given parameters. This method will
	 * encode the keys and values and create a string to be written as post body
	 * 
	 * @param postParams
	 *            map of string name-value pairs to be used in POST body
	 * @return encoded post body
	 * @throws UnsupportedEncodingException
	 */
	public static String buildPostBody(final Map<String, String> postParams)
			throws UnsupportedEncodingException {

		final StringBuilder paramBuilder = new StringBuilder();

		for (Map.Entry<String, String> entry : postParams.entrySet()) {

			if (paramBuilder.toString().length() > 0) {
				paramBuilder.append("&");
			}

			paramBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			paramBuilder.append("=");
			paramBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		// only the parameter names are logged, the values may be sensitive
		Log.wtf("util", "post params list=" + postParams.keySet());
		return paramBuilder.toString();
	}

}
