/*
 * Holds one contact record exchanged as JSON through Gson, grouping personal details, consent
 * flags, app and device details, card details and an identifier. Each property is bound to its
 * JSON key by its @SerializedName annotation, so renaming a Kotlin property leaves the wire format
 * unchanged, but editing an annotation string changes which key is read or written.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * that Gson can use, and any key absent from the JSON stays null. The consent flags are Boolean?
 * and carry three states, so callers must treat null apart from false.
 */
data class ContactItem(
    @SerializedName("Data_di_nascita__c")
    val birthDate: String? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("Gender__c")
    val genderC: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Luogo_di_Nascita__c")
    val birthPlace: String? = null,
    @SerializedName("Comune_di_domicilio__c")
    val cityOfResidence: String? = null,
    @SerializedName("MobilePhone")
    val mobilePhone: String? = null,
    @SerializedName("ConsensoServizio__c")
    val commonTerms: Boolean? = null,
    @SerializedName("Consensomarketing__c")
    val directMarketing: Boolean? = null,
    @SerializedName("ConsensoProfilazione__c")
    val profiledMarketing: Boolean? = null,
    @SerializedName("ConsensoTerzi__c")
    val dataTransfer: Boolean? = null,
    @SerializedName("ConsensoDistribuzione__c")
    val dataDistribution: Boolean? = null,
    @SerializedName("ConsensoFondazione__c")
    val personalDetails: Boolean? = null,
    @SerializedName("appname__c")
    val appName: String? = null,
    @SerializedName("appversion__c")
    val appVersion: String? = null,
    @SerializedName("applanguage__c")
    val appLang: String? = null,
    @SerializedName("OSname__c")
    val osName: String? = null,
    @SerializedName("OSversion__c")
    val osVersion: String? = null,
    @SerializedName("devicetype__c")
    val deviceType: String? = null,
    @SerializedName("device_language__c")
    val deviceLang: String? = null,
    @SerializedName("device_network__c")
    val network: String? = null,
    @SerializedName("deviceresolution__c")
    val resolution: String? = null,
    @SerializedName("optinnotifications__c")
    val isNotificationsEnabled: Boolean? = null,
    @SerializedName("Numero_Tessera__c")
    val cardNumber: String? = null,
    @SerializedName("ScadenzaCarta__c")
    val cardDate: String? = null,
    @SerializedName("notificationstags__c")
    val tags: String? = null,
    @SerializedName("StatoCartaFormula__c")
    val cardValid: String? = null,
    @SerializedName("Carta_Valida__c")
    val isCardActive: Boolean? = null,
    @SerializedName("Id")
    val id: String? = null,
)
