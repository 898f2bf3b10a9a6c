/*
 * Gson model that holds one merchantRedirectUrl string, nested in Card. The value is not checked
 * or parsed.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

public class Merchant {

	@SerializedName("merchantRedirectUrl")
	private String merchantRedirectUrl;

	public void setMerchantRedirectUrl(String merchantRedirectUrl){
		this.merchantRedirectUrl = merchantRedirectUrl;
	}

	public String getMerchantRedirectUrl(){
		return merchantRedirectUrl;
	}

	@Override
 	public String toString(){
		return 
			"Merchant{" + 
			"merchantRedirectUrl = '" + merchantRedirectUrl + '\'' + 
			"}";
		}
}
