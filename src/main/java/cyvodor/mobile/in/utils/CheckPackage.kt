/*
 * Reads this app's own package info and a device setting to give build and device values as
 * strings. checkIdentifier and checkCountryCode each map the same four package names to fixed
 * values and return "" for any other. The class keeps no state, so each call asks the
 * PackageManager again.
 */
package cyvodor.mobile.`in`.utils

import android.content.Context
import android.provider.Settings

class CheckPackage {

   /**
    * Maps this build's package name to its identifier. Both "cyvodor.mobile.in" and
    * "cyvodor.mobile.app.in" give "3". Any other package returns "".
    */
   fun checkIdentifier(activity: Context) : String
   {
      // Looks up this app's own package, so the name read back is this app's own package name.
      val pkgname = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName

      var identifier : String = ""

      when(pkgname)
      {
          "cyvodor.mobile.in" -> identifier = "3"
          "cyvodor.radiant.mobile.in" -> identifier = "3.1"
          "cyvodor.mobile.app.in" -> identifier = "3"
          "cyvodor.mobile.app.bd" -> identifier = "13"
      }

       return identifier

   }

   /**
    * Maps the package name to a country code: the three names ending in ".in" give "in",
    * "cyvodor.mobile.app.bd" gives "bd", and any other gives "".
    */
   fun checkCountryCode(activity: Context) : String
   {
      val pkgname = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName

      var countrycode : String = ""

      when(pkgname)
      {
         "cyvodor.mobile.in" -> countrycode = "in"
         "cyvodor.radiant.mobile.in" -> countrycode = "in"
         "cyvodor.mobile.app.in" -> countrycode = "in"
         "cyvodor.mobile.app.bd" -> countrycode = "bd"
      }

      return countrycode

   }

   fun checkVersion(context: Context) : String
   {
      val version : String = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
      return version
   }

   fun getPackageName(context: Context):String
   {
       val pkgname : String = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName
       return pkgname
   }



   fun getDeviceID(context: Context) : String
   {
      // ANDROID_ID is a per-device value; on Android 8 and later it also differs per app signing
      // key and user.
      val deviceid : String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
      return deviceid
   }

   /**
    * The package names of the apps installed on the device.
    */
   fun getInstalledPackages(context: Context) : List<String>
   {
      // Flag 0 asks for basic info only; on Android 11 and later the list holds only packages
      // visible to this app.
      return context.packageManager.getInstalledPackages(0).map { it.packageName }
   }




}
