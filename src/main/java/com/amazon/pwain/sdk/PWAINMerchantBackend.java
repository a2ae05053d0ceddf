package com.amazon.pwain.sdk;

import android.net.Uri;

import com.amazon.payments.hosted.mobile.Check;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Defines the configuration details of the merchant backend for
 * the purpose of retrieving the signature to sign the payment request and validate key parameters in
 * the response.
 */
public final class PWAINMerchantBackend implements Serializable {

    private transient Uri endpoint;
    private RequestMethod requestMethod;
    private Map<String, String> parameters;
    private transient Uri validationUri;

    /**
     * The HTTP method to use in communicating with the merchant backend. Only POST and GET are supported.
     */
    public enum RequestMethod {
        POST,
        GET
    }

    enum BackendOperation {
        SIGN,
        VALIDATE
    }

    /**
     * Defines the configuration details of the merchant backend.
     *
     * @param endpoint URL of the merchant endpoint to be used for signature computation.
     * @param parameters Request data in key-value pairs.
     * @param validationUri URL to be used for validation of payment response
     * @param requestMethod HTTP method to be used for communicating with the Merchant backend.
     */
    public PWAINMerchantBackend(final Uri endpoint,
                                final Map<String, String> parameters,
                                final Uri validationUri, final RequestMethod requestMethod) {

        Check.notNull(endpoint, "Endpoint");
        Check.notNull(requestMethod, "RequestMethod");
        Check.notNull(parameters, "Parameters");

        this.endpoint = endpoint;
        this.requestMethod = requestMethod;
        this.parameters = parameters;
        this.validationUri = validationUri;
    }


    /**
     * Getter for the URL of the merchant backend.
     *
     * @return URL.
     * @throws MalformedURLException if endpoint url is incorrect
     */
    public URL getSignatureUrl() throws MalformedURLException {
        return new URL(endpoint.toString());
    }

    /**
     * The RequestMethod enum which is to be used while calling the merchant backend.
     * @return RequestMethod used in the MerchantBackend
     */
    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /**
     * Getter for the request data, as key-value pairs.
     * @return Map of key-value strings
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * Getter for the validation URI of the merchant backend.
     * @return URI
     */
    public Uri getValidationUri() {
        return validationUri;
    }

    /**
     * Getter for the validation URL of the merchant backend.
     * @return URL
     * @throws MalformedURLException if validation url is incorrect
     */
    public URL getValidationUrl() throws MalformedURLException {
        return new URL(validationUri.toString());
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(endpoint == null ? null : endpoint.toString());
        out.writeObject(validationUri == null ? null : validationUri.toString());
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        final String endpointString = (String) in.readObject();
        final String validationString = (String) in.readObject();
        endpoint = endpointString == null ? null : Uri.parse(endpointString);
        validationUri = validationString == null ? null : Uri.parse(validationString);
    }
}
