/*
 * Work constraint controller whose constraintType picks one of five checks. Types 0, 1 and any
 * other value read a flag from a WorkSpec's constraints, while types 2 and 3 test its network
 * type. isConstrained interprets the tracked value for the same type, and getReason returns a
 * fixed code per type, with types 2 and 3 sharing one.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class SimpleConstraintController extends Action
{
	public final int constraintType;

	public SimpleConstraintController( ConstraintSource constraintSource,  int i)
	{
		super( constraintSource);
		this.constraintType = i;
	}

	@Override
	public final boolean matchesConstraint( WorkSpec workSpec)
	{
		 WorkSpec workSpec2 = workSpec;
		int i = this.constraintType;
		boolean z = false;

		workSpec.getClass();
		switch (i)
		{
			case 0:
				return workSpec2.constraints.c;
			case 1:
				return workSpec2.constraints.e;
			case 2:
				if (workSpec2.constraints.a == NetworkTypeRule.CONNECTED)
				{
					z = true;
				}
				return z;
			case 3:
				if (workSpec2.constraints.a == NetworkTypeRule.UNMETERED)
				{
					z = true;
				}
				return z;
			default:
				return workSpec2.constraints.f;
		}
	}

	@Override
	public final int getReason()
	{
		switch (this.constraintType)
		{
			case 0:
				return 6;
			case 1:
				return 5;
			case 2:
			case 3:
				return 7;
			default:
				return 9;
		}
	}

	@Override
	public final boolean isConstrained( Object obj)
	{
		boolean z = false;

		int i = this.constraintType;

		switch (i)
		{
			// For the Boolean types, the work is constrained when the value is false.
			case 0:
				if (((Boolean) obj).booleanValue())
				{
					z = true;
				}
				break;
			case 1:
				if (((Boolean) obj).booleanValue())
				{
					z = true;
				}
				break;
			case 2:
				 NetworkStatus networkStatus = ( NetworkStatus) obj;
				networkStatus.getClass();
				// Type 2 is constrained when the network is restricted or disconnected, or, on API
				// 26 and later, when it is not validated.
				return networkStatus.restricted || !networkStatus.connected || Build.VERSION.SDK_INT >= 26 && !networkStatus.validated;
			case 3:
				 NetworkStatus networkStatus2 = ( NetworkStatus) obj;
				networkStatus2.getClass();
				// Type 3 also counts a metered network as constrained.
				return !networkStatus2.connected || networkStatus2.metered || networkStatus2.restricted;
			default:
				if (((Boolean) obj).booleanValue())
				{
					z = true;
				}
				break;
		}

		return !z;
	}
}
