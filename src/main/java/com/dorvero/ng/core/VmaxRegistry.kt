/*
 * Keeps one registry of ad classes and one viewability class, held in companion fields so that
 * every VmaxRegistry shares them. Ad classes are added or removed as Class objects. Each class is
 * queried by reflection through a static getSignatures method that returns an Array<String>:
 * getAllSignatures merges these arrays, and getClassNameForSignature finds the class that lists a
 * given template name. vmaxViewabilityInstance returns nothing until registerViewability has been
 * called.
 */
package com.dorvero.ng.core

import com.dorvero.ng.interfaces.viewability.VmaxViewability
import com.dorvero.ng.utilities.VmaxLogger
import java.lang.reflect.Method

class VmaxRegistry private constructor() {

    /**
     * Reads the static INSTANCE field of the registered class, which a Kotlin object declaration
     * provides. It returns null when no class is registered, when the class does not implement
     * VmaxViewability, or when the field is missing or not a VmaxViewability. Any reflection
     * exception is logged and swallowed, so callers only ever see null.
     */
    public  val vmaxViewabilityInstance : VmaxViewability?
        get() {
            try {
                val viewabilityCls = viewabilityClass
                if (viewabilityCls != null) {
                    val instance = if (VmaxViewability::class.java.isAssignableFrom(viewabilityCls)) {
                        // get(null) reads a static field, and "as?" yields null instead of
                        // throwing when the stored value has another type.
                        val retrieved = viewabilityCls.getDeclaredField("INSTANCE").get(null) as? VmaxViewability
                        if (retrieved != null) {
                            VmaxLogger.showDebugLog("Successfully retrieved VmaxViewability instance: $retrieved")
                        } else {
                            VmaxLogger.showDebugLog("Failed to retrieve VmaxViewability instance: INSTANCE field is null")
                        }
                        retrieved
                    } else {
                        VmaxLogger.showDebugLog("Class is not assignable from VmaxViewability")
                        null
                    }

                    if (instance != null) {
                        return instance
                    }
                }
                VmaxLogger.showDebugLog("viewabilityClass is null")
            } catch (e: Exception) {
                VmaxLogger.showDebugLog("Exception while retrieving VmaxViewability instance: ${e.message}")
                e.printStackTrace()
            }
            return null
        }

    fun registerViewability(viewabilityCls: Class<*>) {
        // Overwrites any earlier registration; only one viewability class is kept.
        viewabilityClass = viewabilityCls
    }

    fun addVmaxAd(signature: Class<*>) {
        // Creates the shared list on first use. Duplicates are not checked, so adding a class
        // twice lists it twice and repeats its signatures in getAllSignatures.
        val innerList: ArrayList<Class<*>> = classNames ?: arrayListOf()
        classNames = innerList
        classNames!!.add(signature)
    }

    fun addVmaxAds(signatures: List<Class<*>>) {
        val innerList: ArrayList<Class<*>> = classNames ?: arrayListOf()
        classNames = innerList
        classNames!!.addAll(signatures)
    }

    fun removeVmaxAd(signature: Class<*>) {
        if (classNames != null) {
            classNames!!.remove(signature)
        }
    }

    /**
     * Returns an empty array, not null, when no class is registered. A class whose getSignatures
     * is missing, not static, or not returning Array<String> throws inside the loop and is skipped
     * without a log.
     */
    fun getAllSignatures(): Array<String>? {
        val output = mutableListOf<String>()

        if (classNames == null) {
            return output.toTypedArray()
        }

        for (signatureClass in classNames!!) {
            try {
                val method: Method? = signatureClass.getDeclaredMethod("getSignatures")
                val signatures = method?.invoke(null) as Array<String>
                output.addAll(signatures)
            } catch (e: Exception) {
            }
        }

        return output.toTypedArray()
    }

    fun getClassNameForSignature(templateName: String?): Class<*>? {
        if (classNames == null) {
            return null
        }

        // Classes are searched in the order they were added, so when two classes list the same
        // template name the earlier one is returned.
        for (signatureClass in classNames!!) {
            try {
                val method: Method? = signatureClass.getDeclaredMethod("getSignatures")
                val signatures = method?.invoke(null) as Array<String>
                if (signatures.contains(templateName)) {
                    VmaxLogger.showDebugLog("Template name found in class : $signatureClass")
                    return signatureClass
                }
            } catch (e: Exception) {
            }
        }

        return null
    }

    companion object {
        private var singleton: VmaxRegistry? = null
        private var classNames: ArrayList<Class<*>>? = null
        private var viewabilityClass: Class<*>? = null

        @JvmStatic
        val instance: VmaxRegistry?
            @Synchronized get() {
                if (singleton == null) {
                    singleton = VmaxRegistry()
                }
                return singleton
            }
    }
}
