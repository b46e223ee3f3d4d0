/*
 * Single-method function that applies text edits to the owner's session, with classId choosing the
 * behaviour. Id 0 commits an event's text and raises two flags, 1 collects the pending selection's
 * text, and 2 commits a commit event. Any other id commits either through the session binding or
 * by editing the current state directly. The scope constructor fixes the id at 3, so it always
 * takes the default branch.
 */
package unnamed;

import java.util.List;

public final class SelectionFunction implements SuspendFunction {
   public  final int classId;
   public  final Controller owner;

   public SelectionFunction(Controller owner, ScopeMarker scope) {
      this.classId = 3;
      this.owner = owner;
   }

   public Object invoke(Object input) {
      int classId = this.classId;
      boolean handled = false;
      Controller owner = this.owner;
      switch (classId) {
         case 0: {
            EventWrapper event = (EventWrapper)input;
            Boolean value = Boolean.TRUE;
            owner.session.pendingFlag.setValue(value);
            owner.session.visibleFlag.setValue(value);
            TextFieldSession session = owner.session;
            CharSequence text = ((TextEventWrapper)event).getText();
            text.getClass();
            Controller.applyCommit(session, (String)text, owner.enabled);
            return value;
         }
         case 1: {
            List selections = (List)input;
            // Returns false and leaves the list untouched when there is no pending selection.
            if (owner.session.getPendingSelection() != null) {
               PendingSelection selection = owner.session.getPendingSelection();
               selection.getClass();
               selections.add(selection.text);
               handled = true;
            }

            return handled;
         }
         case 2: {
            CommitEvent commit = (CommitEvent)input;
            Controller.applyCommit(owner.session, commit.text, owner.enabled);
            return Boolean.TRUE;
         }
         default: {
            CommitEvent commit = (CommitEvent)input;
            // When the owner is disabled nothing changes and false is returned.
            if (owner.enabled) {
               StateBinding binding = owner.session.binding;
               if (binding != null) {
                  StateFactoryCompanion factory = StateFactoryHolder.Companion;
                  EditOp[] operations = new EditOp[]{new StripExtension(), new CommitTextCommand(commit, 1)};
                  List edits = CoroutineUtils.listOf(operations);
                  TextFieldSession session = owner.session;
                  DatabaseWrapper database = session.database;
                  StateCallback onStateChange = session.onStateChange;
                  factory.getClass();
                  TextEditState state = database.createState(edits);
                  // The binding's ref is updated only while its holder still points at this
                  // binding; the new state is reported to onStateChange either way.
                  if (UiHelpers.equalsNullable((StateBinding)binding.holder.ref.get(), binding)) {
                     binding.ref.update(null, state);
                  }

                  onStateChange.invoke(state);
               } else {
                  TextEditState current = owner.currentState;
                  String text = current.value.text;
                  long selection = current.selection;
                  TextSpanCompanion companion = TextSpanStatics.Companion;
                  // The selection packs its start into the high 32 bits and its end into the low
                  // 32 bits; the commit replaces that range.
                  String replaced = StringUtils.replaceRange(text, (int)(selection >> 32), (int)(selection & 4294967295L), commit).toString();
                  int start = (int)(owner.currentState.selection >> 32);
                  // The cursor collapses just after the inserted text, so a start of 1 with commit
                  // text "XY" gives a cursor at 3.
                  int cursor = commit.text.length() + start;
                  long collapsed = SelectionUtils.collapsedRange(cursor, cursor);
                  owner.session.onStateChange.invoke(new TextEditState(replaced, collapsed, 4));
               }

               handled = true;
            }

            return handled;
         }
      }
   }

   /**
    * Takes the branch id explicitly; ids 0 to 2 pick the specific cases.
    */
   public SelectionFunction(Controller owner, int classId) {
      this.classId = classId;
      this.owner = owner;
   }
}
