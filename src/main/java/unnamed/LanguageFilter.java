package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
/**
 * A selection that is empty or contains "??" matches all languages.
 */
public final class LanguageFilter {
   public final Set selected;
   /** selected under the name MultiStepSuspendFn reads. */
   public final Set languages;
   public static final LanguageFilter ALL = new LanguageFilter(kotlin.collections.EmptySet.INSTANCE);
   /** ALL under the name ProfileSyncCoroutine emits while no profile is stored. */
   public static final LanguageFilter EMPTY = ALL;
   public static final List FALLBACK_LIST = kotlin.collections.CollectionsKt.listOf(" ");
   public static final LanguageFilterCompanion Companion = new LanguageFilterCompanion();

   public LanguageFilter(Set selected) {
      // A null set is rejected with NullPointerException.
      selected.getClass();
      this.selected = selected;
      this.languages = selected;
   }

   // Selected languages without the "??" marker, or the fallback list when none remain
   public final List getSelectedLanguages() {
      Iterable items = (Iterable) this.selected;
      ArrayList list = new ArrayList<>();
      for (Object item : items) {
         // A non-String element in the set throws ClassCastException here.
         if (!UiHelpers.equalsNullable((String) item, "??")) {
            list.add(item);
         }
      }
      if (list.isEmpty()) {
         return FALLBACK_LIST;
      }
      return list;
   }

   /** getSelectedLanguages under the name the catalogue queries call. */
   public final List selectedLanguages() {
      return getSelectedLanguages();
   }

   /** getSelectedLanguages under the name the top-movies query uses (its IN list). */
   public final List codeList() {
      return getSelectedLanguages();
   }

   /** Items with no language pass when "??" is selected. */
   public final boolean includeUnknown() {
      return this.selected.contains("??");
   }

   public final boolean matchesAll() {
      Set selected = this.selected;
      // A set holding only "??" counts as matching all here, and getSelectedLanguages also returns
      // FALLBACK_LIST for it.
      return selected.isEmpty() || selected.contains("??");
   }

   @Override
   public final String toString() {
      return "LanguageFilter(selected=" + this.selected + ")";
   }

   @Override
   public final int hashCode() {
      return this.selected.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LanguageFilter)) {
         return false;
      }
      LanguageFilter that = (LanguageFilter) other;
      if (!UiHelpers.equalsNullable(this.selected, that.selected)) {
         return false;
      }
      return true;
   }

   /** The companion object: it holds no members of its own. */
   public static final class LanguageFilterCompanion {
   }
}
