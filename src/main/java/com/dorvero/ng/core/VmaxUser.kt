/*
 * Holds user-level targeting values for ad requests in one shared object obtained from
 * getInstance. Each setter stores its value in a readable property and also copies it into the
 * matching request attribute object. The init block adds all eight attribute objects to the
 * inherited allRequestAttributes collection, so the builder sees later setter calls without
 * anything being added again. Keywords go only into their attribute and cannot be read back.
 */
package com.dorvero.ng.core

import com.dorvero.ng.request.vmaxRequestAttributes.CityRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.CountryRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.GenderRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.RegionRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.UserAgeRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.UserIdRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.UserKeywordRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.ZipCodeRequestAttribute
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder

class VmaxUser private constructor() : VmaxRequestAttributeBuilder() {

    private val userIdRequestAttribute = UserIdRequestAttribute()
    private val userKeywordRequestAttribute = UserKeywordRequestAttribute()
    private val countryRequestAttribute = CountryRequestAttribute()
    private val regionRequestAttribute = RegionRequestAttribute()
    private val cityRequestAttribute = CityRequestAttribute()
    private val zipCodeRequestAttribute = ZipCodeRequestAttribute()
    private val userAgeRequestAttribute = UserAgeRequestAttribute()
    private val genderRequestAttribute = GenderRequestAttribute()

    var id: String? = null
        private set

    /**
     * Keeps the property and the request attribute in step; assigning id directly inside the class
     * would leave the attribute unchanged.
     */
    fun setId(id: String) {
        this.id = id
        userIdRequestAttribute.value = id
    }

    fun setKeywords(keywords: Array<String>) {
        userKeywordRequestAttribute.value = keywords
    }

    var age: String? = null
        private set

    fun setAge(age: String) {
        this.age = age
        userAgeRequestAttribute.value = age
    }

    var gender: String? = null
        private set

    fun setGender(gender: String) {
        this.gender = gender
        genderRequestAttribute.value = gender
    }

    var country: String? = null
        private set

    fun setCountry(country: String) {
        this.country = country
        countryRequestAttribute.value = country
    }

    var region: String? = null
        private set

    fun setRegion(region: String) {
        this.region = region
        regionRequestAttribute.value = region
    }

    var city: String? = null
        private set

    fun setCity(city: String) {
        this.city = city
        cityRequestAttribute.value = city
    }

    var zipCode: String? = null
        private set

    fun setZipCode(zipCode: String) {
        this.zipCode = zipCode
        zipCodeRequestAttribute.value = zipCode
    }

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * attribute fields; placed above them, it would add references that are still null. The order
     * of the add calls sets the order of the attributes in allRequestAttributes.
     */
    init {
        allRequestAttributes.apply {
            add(userIdRequestAttribute)
            add(userKeywordRequestAttribute)
            add(genderRequestAttribute)
            add(userAgeRequestAttribute)
            add(cityRequestAttribute)
            add(regionRequestAttribute)
            add(countryRequestAttribute)
            add(zipCodeRequestAttribute)
        }
    }

    companion object {
        private var singletonInstance: VmaxUser? = null

        /**
         * The lock makes concurrent first calls create only one instance, and internal keeps the
         * accessor inside this module.
         */
        @Synchronized
        internal fun getInstance(): VmaxUser? {
            if (singletonInstance == null) {
                singletonInstance = VmaxUser()
            }
            return singletonInstance
        }
    }
}
