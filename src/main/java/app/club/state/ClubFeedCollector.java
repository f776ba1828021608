/*
 * Feeds each ClubFeed emitted by a flow into the view model. Each value is wrapped in a
 * ClubActivityReducer built with variant 0 and handed to updateState. A value of any other type
 * throws a ClassCastException.
 */
package app.club.state;

import com.alviren.mclaren.domain.feed.repository.ClubFeed;
import com.alviren.mclaren.presentation.features.club.ClubViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ClubFeedCollector implements FlowCollector {
    public final ClubViewModel viewModel;

    public ClubFeedCollector(ClubViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation exceptionHint) {
        ClubActivityReducer reducer = new ClubActivityReducer((ClubFeed) obj, 0);
        ClubViewModel clubViewModel = this.viewModel;
        clubViewModel.updateState(reducer);
        return Unit.INSTANCE;
    }
}
