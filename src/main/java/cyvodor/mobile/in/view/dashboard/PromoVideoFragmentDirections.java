/*
 * Builds the navigation request that moves from the promo video screen to the filter-by-language
 * screen, plus two actions whose classes sit in AppDetailsDirections. A caller gets an action
 * object from a static factory, chains setters that record values in a private map, and hands the
 * object to the Navigation library, which reads getActionId and getArguments. getArguments fills
 * each unset String with "none" and each unset boolean with its default, so the Bundle always
 * holds all ten keys. equals compares both the values and which keys were set explicitly, while
 * hashCode uses only the values.
 */
package cyvodor.mobile.in.view.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class PromoVideoFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private PromoVideoFragmentDirections() {
  }

  /**
   * Returns a new action object from AppDetailsDirections and sets no arguments on it.
   */
  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment(
      ) {
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment(
      ) {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }

  /**
   * Starts with an empty argument map, so until setters run every key falls back to its
   * getArguments default.
   */
  @NonNull
  public static ActionPromoVideoFragmentToFilterByLanguageFragment actionPromoVideoFragmentToFilterByLanguageFragment(
      ) {
    return new ActionPromoVideoFragmentToFilterByLanguageFragment();
  }

  /**
   * State lives only in the arguments map, keyed by the Bundle key names, and each setter returns
   * this so calls can be chained.
   */
  public static class ActionPromoVideoFragmentToFilterByLanguageFragment implements NavDirections {
    /**
     * A key's presence means the caller set it; getArguments, the boolean getters and equals each
     * test presence separately from the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionPromoVideoFragmentToFilterByLanguageFragment().
     */
    private ActionPromoVideoFragmentToFilterByLanguageFragment() {
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setPage(@NonNull String page) {
      // @NonNull is not enforced at runtime, so null is rejected here; a stored null would go into
      // the Bundle in place of the "none" default.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      // A repeated call overwrites the earlier value, so the last call wins.
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setMoreQuery(
        @NonNull String moreQuery) {
      if (moreQuery == null) {
        throw new IllegalArgumentException("Argument \"moreQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moreQuery", moreQuery);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setProviderId(
        @NonNull String providerId) {
      if (providerId == null) {
        throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("providerId", providerId);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setTypeId(@NonNull String typeId) {
      if (typeId == null) {
        throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeId", typeId);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setIsSearch(boolean isSearch) {
      // Autoboxed to Boolean; getArguments and the getters unbox it with a (boolean) cast.
      this.arguments.put("isSearch", isSearch);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setHadBack(boolean hadBack) {
      this.arguments.put("hadBack", hadBack);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setIsNav(boolean isNav) {
      // Stored and sent under the key is_nav, not isNav, so a reader of the Bundle has to use that
      // spelling.
      this.arguments.put("is_nav", isNav);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setIsShots(boolean isShots) {
      this.arguments.put("isShots", isShots);
      return this;
    }

    @NonNull
    public ActionPromoVideoFragmentToFilterByLanguageFragment setIsSports(boolean isSports) {
      // Sent under the key is_sports, not isSports.
      this.arguments.put("is_sports", isSports);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so later setter calls do not change a Bundle that
      // was already returned.
      Bundle __result = new Bundle();
      // Each key takes the caller's value if set, otherwise a fixed default; with only
      // setName("x") called, the Bundle holds name=x, "none" for page, moreQuery, providerId and
      // typeId, hadBack=true and false for the other four booleans.
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __result.putString("page", page);
      } else {
        __result.putString("page", "none");
      }
      if (arguments.containsKey("moreQuery")) {
        String moreQuery = (String) arguments.get("moreQuery");
        __result.putString("moreQuery", moreQuery);
      } else {
        __result.putString("moreQuery", "none");
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      } else {
        __result.putString("name", "none");
      }
      if (arguments.containsKey("providerId")) {
        String providerId = (String) arguments.get("providerId");
        __result.putString("providerId", providerId);
      } else {
        __result.putString("providerId", "none");
      }
      if (arguments.containsKey("typeId")) {
        String typeId = (String) arguments.get("typeId");
        __result.putString("typeId", typeId);
      } else {
        __result.putString("typeId", "none");
      }
      if (arguments.containsKey("isSearch")) {
        boolean isSearch = (boolean) arguments.get("isSearch");
        __result.putBoolean("isSearch", isSearch);
      } else {
        __result.putBoolean("isSearch", false);
      }
      if (arguments.containsKey("hadBack")) {
        boolean hadBack = (boolean) arguments.get("hadBack");
        __result.putBoolean("hadBack", hadBack);
      } else {
        // hadBack is the only boolean whose default is true.
        __result.putBoolean("hadBack", true);
      }
      if (arguments.containsKey("is_nav")) {
        boolean isNav = (boolean) arguments.get("is_nav");
        __result.putBoolean("is_nav", isNav);
      } else {
        __result.putBoolean("is_nav", false);
      }
      if (arguments.containsKey("isShots")) {
        boolean isShots = (boolean) arguments.get("isShots");
        __result.putBoolean("isShots", isShots);
      } else {
        __result.putBoolean("isShots", false);
      }
      if (arguments.containsKey("is_sports")) {
        boolean isSports = (boolean) arguments.get("is_sports");
        __result.putBoolean("is_sports", isSports);
      } else {
        __result.putBoolean("is_sports", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the navigator resolves to the target screen.
      return R.id.action_promoVideoFragment_to_filterByLanguageFragment;
    }

    /**
     * Reads the map directly; the "none" fallback applies only in getArguments.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getPage() {
      return (String) arguments.get("page");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getMoreQuery() {
      return (String) arguments.get("moreQuery");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getProviderId() {
      return (String) arguments.get("providerId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTypeId() {
      return (String) arguments.get("typeId");
    }

    /**
     * An unset boolean reads as its getArguments default: false, except hadBack, which is true.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsSearch() {
      return arguments.containsKey("isSearch") ? (boolean) arguments.get("isSearch") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getHadBack() {
      return arguments.containsKey("hadBack") ? (boolean) arguments.get("hadBack") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNav() {
      return arguments.containsKey("is_nav") ? (boolean) arguments.get("is_nav") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShots() {
      return arguments.containsKey("isShots") ? (boolean) arguments.get("isShots") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSports() {
      return arguments.containsKey("is_sports") ? (boolean) arguments.get("is_sports") : false;
    }

    @Override
    public boolean equals(Object object) {
      // Same instance is equal without checking any fields.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPromoVideoFragmentToFilterByLanguageFragment that = (ActionPromoVideoFragmentToFilterByLanguageFragment) object;
      // Presence is compared before value, so an action whose hadBack was never set is unequal to
      // one given setHadBack(true), even though both getters return true.
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      // Null-aware String comparison: two unset values compare as matching.
      if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
        return false;
      }
      if (arguments.containsKey("moreQuery") != that.arguments.containsKey("moreQuery")) {
        return false;
      }
      if (getMoreQuery() != null ? !getMoreQuery().equals(that.getMoreQuery()) : that.getMoreQuery() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
        return false;
      }
      if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
        return false;
      }
      if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
        return false;
      }
      if (getTypeId() != null ? !getTypeId().equals(that.getTypeId()) : that.getTypeId() != null) {
        return false;
      }
      if (arguments.containsKey("isSearch") != that.arguments.containsKey("isSearch")) {
        return false;
      }
      if (getIsSearch() != that.getIsSearch()) {
        return false;
      }
      if (arguments.containsKey("hadBack") != that.arguments.containsKey("hadBack")) {
        return false;
      }
      if (getHadBack() != that.getHadBack()) {
        return false;
      }
      if (arguments.containsKey("is_nav") != that.arguments.containsKey("is_nav")) {
        return false;
      }
      if (getIsNav() != that.getIsNav()) {
        return false;
      }
      if (arguments.containsKey("isShots") != that.arguments.containsKey("isShots")) {
        return false;
      }
      if (getIsShots() != that.getIsShots()) {
        return false;
      }
      if (arguments.containsKey("is_sports") != that.arguments.containsKey("is_sports")) {
        return false;
      }
      if (getIsSports() != that.getIsSports()) {
        return false;
      }
      // getActionId returns a constant, so once the class check has passed this check always
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 31-based hash over getter values only, not key presence; equal objects still hash alike,
      // and the unset versus explicit-true hadBack pair from equals gets the same hash, which
      // hashing permits.
      int result = 1;
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + (getMoreQuery() != null ? getMoreQuery().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
      result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
      result = 31 * result + (getIsSearch() ? 1 : 0);
      result = 31 * result + (getHadBack() ? 1 : 0);
      result = 31 * result + (getIsNav() ? 1 : 0);
      result = 31 * result + (getIsShots() ? 1 : 0);
      result = 31 * result + (getIsSports() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset boolean shows its default with no sign that it was never
      // set.
      return "ActionPromoVideoFragmentToFilterByLanguageFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + ", moreQuery=" + getMoreQuery()
          + ", name=" + getName()
          + ", providerId=" + getProviderId()
          + ", typeId=" + getTypeId()
          + ", isSearch=" + getIsSearch()
          + ", hadBack=" + getHadBack()
          + ", isNav=" + getIsNav()
          + ", isShots=" + getIsShots()
          + ", isSports=" + getIsSports()
          + "}";
    }
  }
}
