/*
 * Drives a three-stage prompt card in the main fragment. Each listener is bound to one card button
 * and reads a shared stage holder, then either advances the stage or closes the card. At stage 0
 * the first button turns the card into a feedback question (stage 1) and the second button turns
 * it into a rating question (stage 2), changing the message and button texts. At stage 1 or 2 both
 * buttons hide the card. The first button then opens an email composer (stage 1) or a web page
 * (stage 2); the second calls disableRateMe (stage 1) or launches UpdatePromptJob (stage 2).
 */
package app.filelist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;

import com.prilanix.pdfreader.databinding.FragmentMainBinding;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 for the first card button, any other value for the second one
    public final int step;
    // stage of the card: 0 first question, 1 rating prompt, 2 feedback prompt
    public final Ref.IntRef state;
    public final MainFragment fragment;

    /**
     * The IntRef is read and written on every click, so listeners built with the same holder see
     * each other's stage changes.
     */
    public DialogButtonListener(Ref.IntRef state, MainFragment fragment, int step) {
        this.step = step;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.step) {
            case 0:
                Ref.IntRef state = this.state;
                // A stage other than 0, 1 or 2 makes the click do nothing.
                int i = state.element;
                MainFragment mainFragment = this.fragment;
                if (i != 0) {
                    if (i == 1) {
                        FragmentMainBinding binding = mainFragment.binding;
                        // A null binding makes throwUninitializedPropertyAccessException throw;
                        // the throw null after it is never reached and only ends the branch for
                        // flow analysis.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.cardView.setVisibility(View.GONE);
                        // The card is hidden and disableRateMe is called before the chooser opens,
                        // so the card stays gone even if the user backs out of the chooser.
                        mainFragment.getViewModel().disableRateMe();
                        // SENDTO with a mailto URI offers only apps that handle email; the subject
                        // line is fixed text.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:feedback@mail.example"));
                        intent.putExtra("android.intent.extra.EMAIL", "feedback@mail.example");
                        intent.putExtra("android.intent.extra.SUBJECT", "Feedback: PDF Reader");
                        mainFragment.startActivity(Intent.createChooser(intent, "E-Mail"));
                    } else if (i == 2) {
                        FragmentMainBinding binding2 = mainFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.cardView.setVisibility(View.GONE);
                        mainFragment.getViewModel().disableRateMe();
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                        // NEW_TASK starts the viewer in its own task, apart from this activity's.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainFragment.startActivity(intent2);
                    }
                } else {
                    FragmentMainBinding binding3 = mainFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Stage 0, first button: the card stays visible, shows the feedback question,
                    // and both button labels change before the stage moves to 1.
                    binding3.message.setText(mainFragment.getString(R.string.dialog_would_you_like_to_leave_feedback_message));
                    FragmentMainBinding binding4 = mainFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.positiveButton.setText(mainFragment.getString(R.string.dialog_sure_button));
                    FragmentMainBinding binding5 = mainFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.negativeButton.setText(mainFragment.getString(R.string.not_now));
                    // The stage is set last, so the next click on either button takes the stage 1
                    // branch.
                    state.element = 1;
                }
                return;
            default:
                Ref.IntRef state2 = this.state;
                int i2 = state2.element;
                MainFragment mainFragment2 = this.fragment;
                if (i2 != 0) {
                    if (i2 == 1) {
                        FragmentMainBinding binding6 = mainFragment2.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.cardView.setVisibility(View.GONE);
                        // Declining at stage 1 hides the card and puts it off for good.
                        mainFragment2.getViewModel().disableRateMe();
                    } else if (i2 == 2) {
                        FragmentMainBinding binding7 = mainFragment2.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.cardView.setVisibility(View.GONE);
                        // Unlike the other branches, this one does not call disableRateMe. The view
                        // model is handed to UpdatePromptJob instead.
                        final MainViewModel viewModel = mainFragment2.getViewModel();
                        // The job runs in the view model's scope, so it can outlive this click and
                        // the fragment's view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePromptJob(-25, viewModel));
                    }
                } else {
                    FragmentMainBinding binding8 = mainFragment2.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Stage 0, second button: the card shows the rating question with a rate
                    // button, and the stage moves to 2.
                    binding8.message.setText(mainFragment2.getString(R.string.love_pdf_reader_dialog_message));
                    FragmentMainBinding binding9 = mainFragment2.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.positiveButton.setText(mainFragment2.getString(R.string.rate_button));
                    FragmentMainBinding binding10 = mainFragment2.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding10.negativeButton.setText(mainFragment2.getString(R.string.not_now));
                    // After this, the first button opens the web page and the second hides the
                    // card and starts the job.
                    state2.element = 2;
                }
                return;
        }
    }
}
