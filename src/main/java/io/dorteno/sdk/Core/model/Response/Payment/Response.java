/*
 * Gson model of the core of a payment reply: order and merchant identifiers, the transaction id,
 * the provider type, the status, a nested error, a message, messages and the Card with its card
 * info and 3DSecure data. It implements I_Response, and getMessage returns the payment Message
 * type.
 */
package io.dorteno.sdk.Core.model.Response.Payment;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Response.I_GenericResponse.I_Response;

public class Response implements I_Response {

	@SerializedName("method")
	private String method;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("apiKeyId")
	private String apiKeyId;

	@SerializedName("merchantOrderId")
	private String merchantOrderId;

	@SerializedName("error")
	private Error error;

	@SerializedName("message")
	private Message message;

	/**
	 * Held as a raw string and not parsed into a date here.
	 */
	@SerializedName("creationDate")
	private String creationDate;

	@SerializedName("transactionId")
	private String transactionId;

	/**
	 * Free-text value, not mapped to any enum.
	 */
	@SerializedName("providerType")
	private String providerType;

	@SerializedName("merchantId")
	private String merchantId;

	@SerializedName("messages")
	private Messages messages;

	@SerializedName("orderReference")
	private String orderReference;

	@SerializedName("refId")
	private String refId;

	@SerializedName("card")
	private Card card;

	/**
	 * Raw status string, separate from the status inside message and inside the top-level
	 * PaymentResponse.
	 */
	@SerializedName("status")
	private String status;

	public void setMethod(String method){
		this.method = method;
	}

	public String getMethod(){
		return method;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getOrderId(){
		return orderId;
	}

	public void setApiKeyId(String apiKeyId){
		this.apiKeyId = apiKeyId;
	}

	public String getApiKeyId(){
		return apiKeyId;
	}

	public void setMerchantOrderId(String merchantOrderId){
		this.merchantOrderId = merchantOrderId;
	}

	public String getMerchantOrderId(){
		return merchantOrderId;
	}

	public void setError(Error error){
		this.error = error;
	}

	public Error getError(){
		return error;
	}

	@Override
	public Message getMessage(){
		return message;
	}

	/**
	 * This and the following getters have no setters, so only Gson fills these fields.
	 */
	public String getCreationDate(){
		return creationDate;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public String getProviderType(){
		return providerType;
	}

	public String getMerchantId(){
		return merchantId;
	}

	public Messages getMessages(){
		return messages;
	}

	public String getOrderReference(){
		return orderReference;
	}

	public String getRefId(){
		return refId;
	}

	public void setCard(Card card){
		this.card = card;
	}

	public Card getCard(){
		return card;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"I_Response{" + 
			"method = '" + method + '\'' + 
			",orderId = '" + orderId + '\'' + 
			",apiKeyId = '" + apiKeyId + '\'' + 
			",merchantOrderId = '" + merchantOrderId + '\'' + 
			",error = '" + error + '\'' + 
			",message = '" + message + '\'' + 
			",creationDate = '" + creationDate + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",providerType = '" + providerType + '\'' + 
			",merchantId = '" + merchantId + '\'' + 
			",messages = '" + messages + '\'' + 
			",orderReference = '" + orderReference + '\'' + 
			",refId = '" + refId + '\'' + 
			",card = '" + card + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
