/*
 * Gson model of the 3DSecure block of a Card. It carries the acsUrl, the processACSRedirectURL,
 * the requestType and the paReq strings. Each has a setter and a getter, and the values are passed
 * through with no checks.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

public class DSecure {

	/**
	 * Only held here, never parsed or checked as a URL.
	 */
	@SerializedName("acsUrl")
	private String acsUrl;

	@SerializedName("processACSRedirectURL")
	private String processACSRedirectURL;

	/**
	 * Kept as free text, not mapped to any enum.
	 */
	@SerializedName("requestType")
	private String requestType;

	@SerializedName("paReq")
	private String paReq;

	public void setAcsUrl(String acsUrl){
		this.acsUrl = acsUrl;
	}

	public String getAcsUrl(){
		return acsUrl;
	}

	public void setProcessACSRedirectURL(String processACSRedirectURL){
		this.processACSRedirectURL = processACSRedirectURL;
	}

	public String getProcessACSRedirectURL(){
		return processACSRedirectURL;
	}

	public void setRequestType(String requestType){
		this.requestType = requestType;
	}

	public String getRequestType(){
		return requestType;
	}

	public void setPaReq(String paReq){
		this.paReq = paReq;
	}

	public String getPaReq(){
		return paReq;
	}

	@Override
 	public String toString(){
		return 
			"DSecure{" + 
			"acsUrl = '" + acsUrl + '\'' + 
			",processACSRedirectURL = '" + processACSRedirectURL + '\'' + 
			",requestType = '" + requestType + '\'' + 
			",paReq = '" + paReq + '\'' + 
			"}";
		}
}
