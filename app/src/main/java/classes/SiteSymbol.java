/*
 * Serializable pair of a site symbol and its description, plus the EilatomatExists string. Trip
 * stores two of these as its start and end points, so this class must stay Serializable for a Trip
 * to serialize.
 */
package classes;

import java.io.Serializable;

public class SiteSymbol implements Serializable {
	String siteSymbol ;
	String siteSymbolDesc ;
	String EilatomatExists ;

    public String getSiteSymbol() {
        return siteSymbol;
    }

    public void setSiteSymbol(String siteSymbol) {
        this.siteSymbol = siteSymbol;
    }

    public String getSiteSymbolDesc() {
        return siteSymbolDesc;
    }

    public void setSiteSymbolDesc(String siteSymbolDesc) {
        this.siteSymbolDesc = siteSymbolDesc;
    }

    public String getEilatomatExists() {
        return EilatomatExists;
    }

    public void setEilatomatExists(String eilatomatExists) {
        EilatomatExists = eilatomatExists;
    }
}
