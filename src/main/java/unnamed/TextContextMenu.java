/*
 * Fills an Android Menu from the MenuSpec returned by itemsProvider. populateMenu clears the menu
 * and adds one item per text entry, plus one per classifier entry on API 28 and later. Items are
 * numbered in list order, and a new group starts after each separator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public final class TextContextMenu {
    public final DeferredResult state;
    public final ActionCallbackRef itemsProvider;
    public final ActionCallbackRef visibilityProvider;
    public final View view;

    public TextContextMenu(DeferredResult deferredResult, ActionCallbackRef itemsProvider, ActionCallbackRef visibilityProvider, View view) {
        this.state = deferredResult;
        this.itemsProvider = itemsProvider;
        this.visibilityProvider = visibilityProvider;
        this.view = view;
    }

    public final boolean populateMenu(Menu menu) {
        int nextOrder;
        MenuSpec spec = (MenuSpec) this.itemsProvider.invoke();
        // A null spec leaves the menu as it was and returns false.
        if (UiHelpers.equalsNullable(spec, null)) {
            return false;
        }
        menu.clear();
        List list = spec.items;
        int size = list.size();
        // groupId and order both start at 1. order advances only when an item is actually added,
        // so a classifier entry skipped below API 28 leaves no gap. For [text, separator, text]
        // the items get group 1 order 1, then group 2 order 2.
        int groupId = 1;
        int order = 1;
        for (int index = 0; index < size; index++) {
            MenuEntry entry = (MenuEntry) list.get(index);
            if (entry instanceof MenuTextItem) {
                nextOrder = order + 1;
                Object obj = entry.key;
                // Keys matching the five AppUtils markers take the platform ids for cut, copy,
                // paste, select all and autofill; any other key uses its order as its id.
                int itemId = UiHelpers.equalsNullable(obj, AppUtils.lockObject) ? android.R.id.cut : UiHelpers.equalsNullable(obj, AppUtils.mutexObject) ? android.R.id.copy : UiHelpers.equalsNullable(obj, AppUtils.pendingObject) ? android.R.id.paste : UiHelpers.equalsNullable(obj, AppUtils.sentinelObject) ? android.R.id.selectAll : UiHelpers.equalsNullable(obj, AppUtils.placeholderObject) ? android.R.id.autofill : order;
                MenuTextItem textItem = (MenuTextItem) entry;
                MenuItem menuItemAdd = menu.add(groupId, itemId, order, textItem.label);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                menuItemAdd.setShowAsAction(2);
                menuItemAdd.setOnMenuItemClickListener(new MenuItemClickHandler(textItem, this, 0));
                order = nextOrder;
            } else if (entry instanceof MenuClassifierItem) {
                if (Build.VERSION.SDK_INT >= 28) {
                    nextOrder = order + 1;
                    Context context = this.view.getContext();
                    MenuClassifierItem classifierItem = (MenuClassifierItem) entry;
                    TextAssistMenu.addItem(menu, order, context, classifierItem.classification, classifierItem.actionIndex);
                    order = nextOrder;
                }
            } else if (entry instanceof MenuSeparator) {
                groupId++;
            }
        }
        return true;
    }
}
