/*
 * Stand-in for the old AdMob SDK's AdRequest (com.google.ads), which no registry serves and which
 * is an ad service: it takes the targeting the app sets and fetches nothing.
 */
package com.google.ads;

public class AdRequest {

	/**
	 * Only FEMALE exists here; the SDK's enum has more values.
	 */
	public enum Gender { FEMALE }

	public void setGender(Gender gender) {
	}
}
