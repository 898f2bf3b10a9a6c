/*
 * Top-level Gson model of a generic server reply: nested response, messages, body, error and
 * status. Its getters return the concrete types, which satisfies I_GenericResponse through
 * covariant returns.
 */
package io.dorteno.sdk.Core.model.Response.GenericResponse;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;

public class GenericResponse implements I_GenericResponse {

	@SerializedName("response")
	private Response response;

	@SerializedName("messages")
	private Messages messages;

	@SerializedName("body")
	private Body body;

	@SerializedName("error")
	private Error error;

	@SerializedName("status")
	private String status;

	public Response getResponse(){
		return response;
	}

	public Messages getMessages(){
		return messages;
	}

	public Body getBody(){
		return body;
	}

	/**
	 * Error is read only through this class, because I_GenericResponse declares no error accessor.
	 */
	public Error getError(){
		return error;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"GenericResponse{" + 
			"response = '" + response + '\'' + 
			",messages = '" + messages + '\'' + 
			",body = '" + body + '\'' + 
			",error = '" + error + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
