/*
 * Gson-mapped error holding the cause and explanation strings. It has no setters, so only Gson's
 * reflective field access fills it.
 */
package io.dorteno.sdk.Core.model.Response.GenericResponse;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Error;

public class Error implements I_Error {

	@SerializedName("cause")
	private String cause;

	@SerializedName("explanation")
	private String explanation;

	public String getCause(){
		return cause;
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
