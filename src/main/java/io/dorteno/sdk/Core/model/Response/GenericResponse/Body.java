/*
 * Gson-mapped body that holds a Messages object and a status string, exposed through I_Body.
 * getMessages widens the concrete Messages to I_Messages.
 */
package io.dorteno.sdk.Core.model.Response.GenericResponse;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Body;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Messages;
import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

public class Body implements I_Body {

	@SerializedName("messages")
	private Messages messages;

	/**
	 * Kept as the raw JSON string. Nothing in this class maps it to RESPONSE_STATUS.
	 */
	@SerializedName("status")
	private String status;

	public void setMessages(Messages messages){
		this.messages = messages;
	}

	public I_Messages getMessages(){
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
			"Body{" + 
			"messages = '" + messages + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	@Override
	public I_Response getResponse() {
		return null;
	}
}
