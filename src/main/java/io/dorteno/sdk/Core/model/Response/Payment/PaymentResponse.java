package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Body;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_GenericResponse;

/**
 * Top-level Gson model of a payment reply: nested payment Response, messages, error and status. It
 * implements I_GenericResponse, so code written against the generic interface can read it.
 */
public class PaymentResponse implements I_GenericResponse {

	@SerializedName("response")
	private Response response;

	@SerializedName("messages")
	private Messages messages;

	@SerializedName("error")
	private Error error;

	@SerializedName("status")
	private String status;

	/**
	 * Covariant return of the payment Response, which carries the order, transaction and card
	 * data.
	 */
	public Response getResponse(){
		return response;
	}

	public Messages getMessages(){
		return messages;
	}

	public Error getError(){
		return error;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"PaymentResponse{" + 
			"response = '" + response + '\'' + 
			",messages = '" + messages + '\'' + 
			",error = '" + error + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	@Override
	public I_Body getBody() {
		return null;
	}
}
