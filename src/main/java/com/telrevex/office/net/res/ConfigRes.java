package com.telrevex.office.net.res;

/**
 * The server's config: the customer-service contact, the agreement, privacy and help pages, and
 * whether PDF conversions go to the server.
 */
public class ConfigRes {

    private String kefu;

    private String agreementUrl;

    private String privacyUrl;

    private String helpUrl;

    private boolean serviceChange;

    public String getKefu() {
        return kefu;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public boolean isServiceChange() {
        return serviceChange;
    }
}
