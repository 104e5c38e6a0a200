package app.player.observers;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel$onStudentAskedAQuestion$1;

import u.j.b.g;

/**
 * Sends the student's question text once the id it needs has been emitted.
 */
public final class SendQuestionConsumer<T> implements r.a.i.b {
    public final String $text;
    public final PlayerDetailFragment fragment;

    public SendQuestionConsumer(PlayerDetailFragment playerDetailFragment, String str) {
        this.fragment = playerDetailFragment;
        this.$text = str;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        PlayerDetailViewModel viewModelOf = PlayerDetailFragment.getViewModelOf(this.fragment);
        // The emitted id must not be null; the check throws if it is.
        g.d(str, "it");
        String text = this.$text;
        if (viewModelOf == null) {
            throw null;
        }
        g.e(str, "id");
        g.e(text, "text");
        // The question is sent as a coroutine on the view model's scope.
        o.e.a.d.c0.f.g0(viewModelOf.p, null, null, new PlayerDetailViewModel$onStudentAskedAQuestion$1(viewModelOf, str, text, null), 3,
                null);
    }
}
