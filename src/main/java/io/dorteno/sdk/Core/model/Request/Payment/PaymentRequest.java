/*
 * Gson-serialized body for a pay request, filled through chained setters that each return this.
 * setCardData copies a Card's holder name, number, CCV and split expiry into the request. The
 * other setters store merchant, order, amount, hash, token and display values, and only the card
 * number is normalized on the way in.
 */
package io.dorteno.sdk.Core.model.Request.Payment;

import com.google.gson.annotations.SerializedName;

import io.dorteno.sdk.Core.model.Card.Card;
import io.dorteno.sdk.DORTENO_DISPLAY_LANG;

/**
 * object sent to pay services request
 */
public class PaymentRequest {

	@SerializedName("merchantId")
	private String merchantId;

	@SerializedName("amount")
	private String amount;

	@SerializedName("currency")
	private String currency;

	@SerializedName("ccv")
	private String ccv;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("hash")
	private String hash;

	@SerializedName("shopper_reference")
	private String shopperReference;

	@SerializedName("display")
	private String display;

	@SerializedName("cardToken")
	private String cardToken;

	@SerializedName("ccvToken")
	private String ccvToken;

	@SerializedName("expiry_month")
	private String expiryMonth;

	@SerializedName("expiry_year")
	private String expiryYear;

	@SerializedName("card_number")
	private String cardNumber;

	@SerializedName("card_holder_name")
	private String cardHolderName;

	/**
	 * Sent as "customizableForm" unless setServiceName replaces it.
	 */
	@SerializedName("serviceName")
	private String serviceName = "customizableForm";

	/**
	 * Defaults to a single space rather than null, so Gson, which skips null fields by default,
	 * still sends the field when no redirect is set.
	 */
	@SerializedName("merchantRedirect")
	private String merchantRedirect = " ";

	/**
	 * Because this is a primitive, the request always carries saveCard, which is false unless set.
	 */
	@SerializedName("saveCard")
	private boolean saveCard;

	public PaymentRequest setAmount(String amount) {
		this.amount = amount;
		return this;
	}

	public PaymentRequest setSaveCard(boolean saveCard) {
		this.saveCard = saveCard;
		return this;
	}

	public PaymentRequest setCardNumber(String cardNumber) {
		// Whitespace, hyphens and parentheses are removed, so "1234 5678-90(12)" is stored as
		// "123456789012". The number must be non-null.
		this.cardNumber = cardNumber.replaceAll("[\\s\\-()]", "");
		return this;
	}

	public PaymentRequest setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
		return this;
	}

	public PaymentRequest setDisplay(DORTENO_DISPLAY_LANG display) {
		// Only AR maps to "ar"; every other language value is sent as "en".
		switch (display) {
			case AR:
				this.display = "ar";
				break;
			default:
				this.display = "en";
		}
		return this;
	}

	public PaymentRequest setShopperReference(String shopperReference) {
		this.shopperReference = shopperReference;
		return this;
	}

	public PaymentRequest setServiceName(String serviceName) {
		this.serviceName = serviceName;
		return this;
	}

	public PaymentRequest setExpiryYear(String expiryYear) {
		this.expiryYear = expiryYear;
		return this;
	}

	public PaymentRequest setCardToken(String cardToken) {
		this.cardToken = cardToken;
		return this;
	}

	public PaymentRequest setCcvToken(String ccvToken) {
		this.ccvToken = ccvToken;
		return this;
	}

	public PaymentRequest setExpiryMonth(String expiryMonth) {
		this.expiryMonth = expiryMonth;
		return this;
	}

	public PaymentRequest setMerchantRedirect(String merchantRedirect) {
		this.merchantRedirect = merchantRedirect;
		return this;
	}

	public PaymentRequest setMerchantId(String merchantId) {
		this.merchantId = merchantId;
		return this;
	}

	public PaymentRequest setCcv(String ccv) {
		this.ccv = ccv;
		return this;
	}

	public PaymentRequest setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public PaymentRequest setHash(String hash) {
		this.hash = hash;
		return this;
	}

	public PaymentRequest setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	/**
	 * Uses the Card's separate month and year rather than its combined date string, so a Card
	 * built from a date string sends the parts split from it.
	 */
	public PaymentRequest setCardData(Card card) {
		setCardHolderName(card.getCardHolderName())
				.setCardNumber(card.getCardNumber())
				.setCcv(card.getCardCcv())
				.setExpiryMonth(card.getCardExpiryMonth())
				.setExpiryYear(card.getCardExpiryYear());
		return this;
	}
}
