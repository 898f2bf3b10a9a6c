/*
 * Gson model of a payment error's cause and explanation. Unlike the generic Error, it has setters
 * and does not implement I_Error, although it exposes the same getters.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

public class Error {

	@SerializedName("cause")
	private String cause;

	@SerializedName("explanation")
	private String explanation;

	public void setCause(String cause){
		this.cause = cause;
	}

	public String getCause(){
		return cause;
	}

	public void setExplanation(String explanation){
		this.explanation = explanation;
	}

	public String getExplanation(){
		return explanation;
	}

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"cause = '" + cause + '\'' + 
			",explanation = '" + explanation + '\'' + 
			"}";
		}
}
