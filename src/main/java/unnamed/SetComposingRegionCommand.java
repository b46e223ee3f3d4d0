/*
 * Edit command that replaces the buffer's composing region with the span between start and end,
 * bounded to the current text.
 */
package unnamed;

public final class SetComposingRegionCommand implements TextEditCommand
{
	public final int start;

	public final int end;

	public SetComposingRegionCommand( int start,  int end)
	{
		this.start = start;
		this.end = end;
	}

	@Override
	public final void applyTo( TextEditBuffer buffer)
	{
		// A compositionStart of -1 means no composition. Any existing one is cleared first, so an
		// empty span leaves none.
		int compare = buffer.compositionStart != -1 ? 1 : 0;

		TextContent value = buffer.text;
		if (compare != 0)
		{
			buffer.compositionStart = -1;
			buffer.compositionEnd = -1;
		}

		// Both ends go through CursorUtil.clamp with bounds 0 and the text length, and the smaller
		// result is passed first. Example: if they become 5 and 2, setComposition(2, 5) runs; if
		// both become 4, nothing is set.
		int clampedStart = CursorUtil.clamp( this.start, 0, value.length());
		int clampedEnd = CursorUtil.clamp( this.end, 0, value.length());
		if (clampedStart != clampedEnd)
		{
			if (clampedStart < clampedEnd)
			{
				buffer.setComposition( clampedStart,  clampedEnd);
			}
			else
			{
				buffer.setComposition( clampedEnd,  clampedStart);
			}
		}
	}

	@Override
	public final boolean equals( Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!( obj instanceof SetComposingRegionCommand))
		{
			return false;
		}
		 SetComposingRegionCommand composingRegionCommand = ( SetComposingRegionCommand) obj;
		if (this.start != composingRegionCommand.start)
		{
			return false;
		}
		if (this.end != composingRegionCommand.end)
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return (this.start * 31) + this.end;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
		sb.append( this.start);
		sb.append( ", end=");
		return LayoutUtils.appendIntChar(sb,  this.end,  ')');
	}
}
