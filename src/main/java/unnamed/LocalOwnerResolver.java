/*
 * Finds the ViewModelOwner for the current composition in three steps and returns null when none
 * is found. Each path opens and closes its own composer group with a distinct key, so the group
 * structure stays balanced whichever path runs.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

public abstract class LocalOwnerResolver
{
	/**
	 * Composition local that is read first; an owner provided through it skips both searches.
	 */
	public static final Config localOwner = new Config( 0,  new OwnerDefaultFactory( 0));

	// Uses the provided owner, else the nearest tagged view, else the context chain.
	public static ViewModelOwner resolveOwner( ComposeContext composer)
	{
		GroupKey key = ComposeTheme.rootKey;

		ComposeContextImpl composerImpl = ( ComposeContextImpl) composer;
		ViewModelOwner owner = (( ViewModelOwner) composerImpl.readLocal( localOwner));

		Context context = null;
		if (owner == null)
		{
			composerImpl.startGroup( 1208426157);

			View view = (( View) composerImpl.readLocal( AndroidLocals.localView));
			// Throws if the local view is null, before the search starts.
			view.getClass();
			while (true)
			{
				if (view != null)
				{
					Object tag = view.getTag( R.id.view_tree_view_model_store_owner);

					if (tag instanceof ViewModelOwner)
					{
						owner = (( ViewModelOwner) tag);
					}
					else
					{
						owner = null;
					}

					// Without a tagged owner the walk moves to the parent view; a parent that is
					// not a View ends the walk with owner still null.
					if (owner == null)
					{
						ViewParent parent = SerializationUtil.parentOf( view);
						if (parent instanceof View)
						{
							view = ( View) parent;
							continue;
						}

						view = null;
						continue;
					}
				}
				else
				{
					owner = null;
				}

				composerImpl.endGroup( false);
				break;
			}
		}
		else
		{
			composerImpl.startGroup( 1208423708);
			composerImpl.endGroup( false);
		}

		if (owner == null)
		{
			composerImpl.startGroup( 1208428160);
			// Each step unwraps one ContextWrapper. The walk stops at the first context that is
			// not a wrapper, leaving context null if no wrapper matched.
			for (Context context2 = (( Context) composerImpl.readLocal( AndroidLocals.localContext)); context2 instanceof ContextWrapper; context2 = (( ContextWrapper) context2).getBaseContext())
			{
				if (context2 instanceof ViewModelOwner)
				{
					context = context2;
					break;
				}
			}

			ViewModelOwner contextOwner = ( ViewModelOwner) context;
			composerImpl.endGroup( false);
			return contextOwner;
		}

		composerImpl.startGroup( 1208423789);
		composerImpl.endGroup( false);
		return owner;
	}
}
