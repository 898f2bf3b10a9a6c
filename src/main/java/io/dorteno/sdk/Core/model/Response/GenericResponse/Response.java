/*
 * Gson-mapped inner response carrying messages and a status string, exposed as I_Response. It is
 * the type GenericResponse.getResponse returns.
 */
package io.dorteno.sdk.Core.model.Response.GenericResponse;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Message;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

public class Response implements I_Response {

	@SerializedName("messages")
	private Messages messages;

	@SerializedName("status")
	private String status;

	public void setMessages(Messages messages){
		this.messages = messages;
	}

	/**
	 * Returns the concrete Messages, narrowing the I_Messages return type that the interface
	 * declares.
	 */
	public Messages getMessages(){
		return messages;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"messages = '" + messages + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	@Override
	public I_Message getMessage() {
		return null;
	}
}
