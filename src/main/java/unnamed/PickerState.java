/*
 * Immutable picker screen state made of the selected tab, rows, a loading flag and a query. The
 * second constructor and copy take a bit mask that chooses defaults or kept values for omitted
 * arguments.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class PickerState
{
	public final PickerTab tab;

	public final List rows;

	public final boolean isLoading;

	public final String query;

	public PickerState( PickerTab tab,  List rows,  boolean isLoading,  String query)
	{
		this.tab = tab;
		this.rows = rows;
		this.isLoading = isLoading;
		this.query = query;
	}

	// Bit flags in i select the default tab and loading state.
	public PickerState( PickerTab tab,  int i)
	{
		// Rows start empty and the query blank. Bit 1 swaps in LIVE for the given tab, and bit 4
		// makes isLoading false. Example: i = 5 gives LIVE and not loading, while i = 0 keeps the
		// given tab with loading true.
		this((i & 1) != 0 ? PickerTab.LIVE : tab,  kotlin.collections.EmptyList.INSTANCE,  (i & 4) == 0,  "");
	}

	/**
	 * Each set bit keeps the old value: 1 for tab, 2 for rows, 4 for isLoading and 8 for query.
	 * Example: i = 14 keeps rows, the loading flag and the query, and takes only the given tab.
	 */
	public static PickerState copy(PickerState pickerState,  PickerTab tab,  List rows,  boolean isLoading,  String query,  int i)
	{
		if ((i & 1) != 0)
		{
			tab = pickerState.tab;
		}

		if ((i & 2) != 0)
		{
			rows = pickerState.rows;
		}

		if ((i & 4) != 0)
		{
			isLoading = pickerState.isLoading;
		}

		if ((i & 8) != 0)
		{
			query = pickerState.query;
		}

		pickerState.getClass();
		return new PickerState( tab,  rows,  isLoading,  query);
	}

	@Override
	public final boolean equals( Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!( obj instanceof PickerState))
		{
			return false;
		}
		 PickerState state = ( PickerState) obj;
		// The tab is compared by reference.
		if (this.tab != state.tab)
		{
			return false;
		}
		if (!UiHelpers.equalsNullable( this.rows,  state.rows))
		{
			return false;
		}
		if (this.isLoading != state.isLoading)
		{
			return false;
		}
		if (!UiHelpers.equalsNullable( this.query,  state.query))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return this.query.hashCode() + ((DatabaseOpsKt.hashList( this.rows, this.tab.hashCode() * 31, 31) + (this.isLoading ? 1231 : 1237)) * 31);
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("PickerState(tab=");
		sb.append( this.tab);
		sb.append( ", rows=");
		sb.append( this.rows);
		sb.append( ", isLoading=");
		sb.append( this.isLoading);
		sb.append( ", query=");
		sb.append( this.query);
		sb.append( ")");
		return sb.toString();
	}
}
