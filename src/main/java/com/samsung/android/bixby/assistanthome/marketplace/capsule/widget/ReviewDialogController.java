/*
 * Drives the capsule review flow through the CapsuleLoader callbacks, keeping a progress dialog
 * and a review-writing dialog as shared state. prepare shows the progress dialog. fetchRating then
 * swaps it for the review dialog, or reuses one that is already open, and binds the returned
 * Single so that it succeeds with the comment and star score when the user submits. Afterwards
 * onError highlights forbidden words and leaves the dialog open for another try, while onFailure
 * shows an error toast and closes both dialogs. Every callback posts its dialog work to the
 * Android main thread, so both fields are only read and written there.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.OperationCanceledException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.dispatch.ScreenEventListener;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.market.MarketUtils;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.marketplace.widget.WidgetDialogs;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleLoader;
import com.samsung.android.bixby.feature.ForbiddenWordsException;
import com.samsung.android.bixby.feature.MarketplaceException;
import com.samsung.android.bixby.feature.MarketplaceLoadException;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;
import java.util.List;

public final class ReviewDialogController implements CapsuleLoader {

    private static final Companion Companion = new Companion(null);
    /**
     * Holds the open review dialog, or null. It is kept after a rejected submission so the next
     * fetchRating rebinds it instead of opening a second dialog.
     */
    private ReviewWritingDialog reviewDialog;
    /**
     * Holds the spinner shown by prepare; it is cleared once fetchRating or onFailure dismisses
     * it.
     */
    private Dialog progressDialog;

    @Override
    public void onError(Throwable throwable) {
        // Only forbidden-word errors are handled here; any other throwable is ignored by this
        // method. The submit button stays disabled from the click until the user edits the text
        // again.
        if (throwable instanceof ForbiddenWordsException) {
            Scheduler scheduler = AndroidSchedulers.mainThread();
            scheduler.scheduleDirect(() -> {
                ReviewWritingDialog dialog = reviewDialog;
                if (dialog != null) {
                    ForbiddenWordsException exception = (ForbiddenWordsException) throwable;
                    dialog.highlightRestrictedWords(exception.getForbiddenWords());
                }
            });
        }
    }

    @Override
    public Single<Pair<String, Float>> fetchRating(Context context,
            Pair<String, Float> content) {
        return Single.create(emitter -> {
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // The progress dialog goes first, and the review dialog is shown before bindEmitter
            // runs, so its positive button already exists when the listener is attached.
            scheduler.scheduleDirect(() -> {
                Dialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                progressDialog = null;
                if (reviewDialog == null) {
                    ReviewWritingDialog reviewWritingDialog = new ReviewWritingDialog(context,
                            content);
                    reviewWritingDialog.show();
                    reviewDialog = reviewWritingDialog;
                }
                // Each call rebinds the button and dismiss listeners to the newest emitter, so a
                // retried submission completes the newest Single and not one already used.
                if (reviewDialog != null) {
                    reviewDialog.bindEmitter(emitter);
                }
            });
        });
    }

    @Override
    public void prepare(Context context) {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        scheduler.scheduleDirect(() -> {
            // Repeated prepare calls while the spinner is up do not stack dialogs.
            if (progressDialog == null) {
                WidgetDialogs dialogs = WidgetDialogs.INSTANCE;
                Dialog dialog = dialogs.createEnableDialog(context);
                dialog.show();
                progressDialog = dialog;
            }
        });
    }

    @Override
    public void onFailure(Throwable throwable) {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        scheduler.scheduleDirect(() -> {
            ReviewWritingDialog dialog = reviewDialog;
            if (dialog != null) {
                if (throwable != null) {
                    int errorMessage;
                    // MarketplaceException is tested first, so a throwable matching both types
                    // gets the already-written message. A null throwable only closes the dialogs,
                    // without a toast.
                    if (!(throwable instanceof MarketplaceException)) {
                        if (throwable instanceof MarketplaceLoadException) {
                            errorMessage = StringResources.assi_home_capsule_reviews_no_reviews_exist;
                        } else {
                            errorMessage = StringResources.assi_home_generic_error;
                        }
                    } else {
                        errorMessage = StringResources.assi_home_capsule_reviews_already_written_review;
                    }
                    Context context = dialog.getContext();
                    Context context1 = dialog.getContext();
                    String errorMessageString = context.getString(errorMessage);
                    Toast.makeText(context1, errorMessageString, Toast.LENGTH_SHORT).show();
                }
                // Dismissing fires onDismissed, but after a successful submit the emitter already
                // reports disposed, so no cancellation error follows.
                dialog.dismiss();
                reviewDialog = null;
            }
            Dialog localDialog = progressDialog;
            if (localDialog != null) {
                localDialog.dismiss();
            }
            progressDialog = null;
        });
    }

    private static final class ReviewWritingDialog extends AlertDialog implements
            TextWatcher {
        private boolean hasRestrictedWords;

        /**
         * A score of 0 means no star is picked, so submit is allowed only for a positive rating.
         */
        private final void onRatingChanged(ReviewWritingDialog dialog, float rating) {
            dialog.setPositiveButtonEnabled(rating > 0.0f);
        }


        public final void setPositiveButtonEnabled(boolean enabled) {
            Button button = getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setEnabled(enabled);
                button.setAlpha(enabled ? 1.0f : 0.4f);
            }
        }


        /**
         * Disabling first blocks repeat taps while the result is pending. The dialog stays open so
         * that onError or onFailure decides what happens next; the screen event codes are passed
         * as given.
         */
        private final void onSubmitClicked(ReviewWritingDialog dialog,
                SingleEmitter<Pair<String, Float>> emitter,
                View view) {

            dialog.setPositiveButtonEnabled(false);
            if (!emitter.isDisposed()) {
                emitter.onSuccess(dialog.getReview());
            }
            ScreenEventListener screenEventListener =
                    new SmartThingsFeatureFactory().getScreenEventListener();
            screenEventListener.sendScreenEvent("450", "4590", null);
        }

        /**
         * Any dismissal that is not preceded by a successful submit, whether from Cancel, the back
         * key or a touch outside, fails the Single.
         */
        private final void onDismissed(SingleEmitter<Pair<String, Float>> emitter,
                DialogInterface dialog) {
            if (!emitter.isDisposed()) {
                emitter.onError(new OperationCanceledException());
            }
        }


        /**
         * Setting the button's own click listener replaces the dialog's built-in button handling,
         * which is why submitting does not close the dialog by itself.
         */
        public final void bindEmitter(SingleEmitter<Pair<String, Float>> emitter) {
            Button button = getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(view -> onSubmitClicked(this,
                        emitter, view));
            }
            setOnDismissListener(dialog -> onDismissed(emitter, dialog));
        }

        /**
         * When the feature check passes, focus stays where the dialog put it; otherwise the
         * comment field takes focus.
         */
        private final void onDialogShown(ReviewWritingDialog dialog, float rating, Context context) {
            dialog.setPositiveButtonEnabled(rating > 0.0f);
            if (ApiCompatUtils.isFeatureAvailable(context)) {
                LogModule.AssiHome.info("CapsuleReviewDialog",
                        "Keep focus order intact on the review dialog");
                return;
            }
            EditText comment =
                    (EditText) dialog.findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            if (comment != null) {
                comment.requestFocus();
            }
        }

        public ReviewWritingDialog(Context context,
                Pair<String, Float> content) {
            super(context);
            // The starting rating comes from the content's second value and defaults to 0 when
            // content or the score is null, which keeps submit disabled until a star is chosen.
            float rating = 0.0f;
            if (content != null) {
                Float contentRating = content.getSecond();
                if (contentRating != null) {
                    rating = contentRating;
                }
            }
            View view =
                    getLayoutInflater().inflate(LayoutIds.assi_home_review_writing_dialog, null);
            StarRating starRating =
                    (StarRating) view.findViewById(AssistantHomeResources.assi_home_review_writing_star_rating);
            starRating.setMode(StarRating.StarSize.ExtraLarge);
            starRating.setScore(rating);
            starRating.setEditable(true);
            starRating.setListener(rating1 -> onRatingChanged(ReviewWritingDialog.this, rating1));
            EditText comment =
                    (EditText) view.findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            String commentText;
            if (content != null) {
                Pair<String, Float> contentPair = content;
                commentText = contentPair.getFirst();
                if (commentText != null) {
                    // Prefills the saved comment and places the cursor after its last character.
                    comment.setText(SpannableStringBuilder.valueOf(commentText));
                    comment.setSelection(commentText.length());
                }
            }
            // The field shows up to three lines and wraps instead of scrolling sideways; the
            // dialog watches the text to run the counter and the limit.
            comment.setMaxLines(3);
            comment.setHorizontallyScrolling(false);
            comment.addTextChangedListener(this);

            setView(view);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            // -1 and -2 are the positive and negative button codes. The empty positive listener is
            // later replaced by bindEmitter, and Cancel just dismisses, which reaches onDismissed.
            setButton(-1, context.getString(StringResources.assi_home_button_ok),
                    (dialog, which) -> {
                    });
            setButton(-2, getContext().getString(StringResources.assi_home_cancel),
                    (dialog, which) -> {
                    });
            float initialRating = rating;
            setOnShowListener(dialog -> onDialogShown(this, initialRating, context));
            Window window = getWindow();
            if (window != null) {
                // Pans the window instead of resizing it when the keyboard appears, and requests
                // the keyboard on open.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence,  int i,  int i2,  int i3) {
        }

        private final Pair<String, Float> getReview() {
            String commentText;
            EditText comment =
                    (EditText) findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            if (comment == null) {
                commentText = null;
            } else {
                Editable text = comment.getText();
                if (text == null) {
                    commentText = null;
                } else {
                    commentText = text.toString();
                }
            }
            // A missing field or missing text gives "", and a missing star view gives a score of
            // -1.0.
            if (commentText == null) {
                commentText = "";
            }
            StarRating starRating =
                    (StarRating) findViewById(AssistantHomeResources.assi_home_review_writing_star_rating);
            Float rating = -1.0f;
            Float score = starRating == null ? rating : starRating.getScore();
            return new Pair<>(commentText, score);
        }

        /**
         * Undoes showWarning: hides the message, brings back the counter and clears the warning
         * tint.
         */
        private final void resetWarning() {
            View message =
                    findViewById(AssistantHomeResources.assi_home_review_writing_message);
            if (message != null) {
                message.setVisibility(View.GONE);
            }
            View count =
                    findViewById(AssistantHomeResources.assi_home_review_writing_count);
            if (count != null) {
                count.setVisibility(View.VISIBLE);
            }
            View comment =
                    findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            if (comment != null) {
                comment.setBackgroundTintList(null);
            }
        }

        /**
         * The message replaces the character counter, and the comment background takes the warning
         * color.
         */
        private final void showWarning(String message) {
            TextView messageView = (TextView) findViewById(AssistantHomeResources.assi_home_review_writing_message);
            if (messageView != null) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
            View count = findViewById(AssistantHomeResources.assi_home_review_writing_count);
            if (count != null) {
                count.setVisibility(View.GONE);
            }
            View comment = findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            if (comment != null) {
                Context context = getContext();
                comment.setBackgroundTintList(ColorStateList.valueOf
                        (context.getColor(AssistantHomeColorResources.assi_home_input_warning)));
            }
        }

        /**
         * The watcher is detached while the text is rewritten so that the rewrite does not count
         * as a user edit, which would otherwise clear hasRestrictedWords at once. The warning is
         * shown even if the comment view is missing.
         */
        public final void highlightRestrictedWords(List<String> restrictedWords) {
            TextView commentView = (TextView) findViewById(AssistantHomeResources.assi_home_review_writing_comment);
            if (commentView != null) {
                commentView.removeTextChangedListener(this);
                CharSequence text = commentView.getText();
                String textString = text.toString();
                Context context = getContext();
                commentView.setTextKeepState(MarketUtils.highlightKeywords(
                        textString,
                        restrictedWords,
                        context.getColor(AssistantHomeColorResources.assi_home_input_warning)));
                commentView.addTextChangedListener(this);
                hasRestrictedWords = true;
            }
            String message = getContext().getString(StringResources.assi_home_review_not_allowed_word);
            showWarning(message);
        }

        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (text == null) {
                return;
            }
            TextView counterView = (TextView) findViewById(AssistantHomeResources.assi_home_review_writing_count);
            if (counterView != null) {
                // The counter reads, for example, "37 / 140".
                String counterFormat = "%d / %d";
                Object[] counterArgs = new Object[]{text.length(), 140};
                String format = String.format(counterFormat, Arrays.copyOf(counterArgs, counterArgs.length));
                counterView.setText(format);
            }
            // Over the limit: cut the text back to 140 characters and show the limit warning
            if (140 < text.length()) {
                // limit is the length before this edit, capped at 140. For example, 138 characters
                // plus a 5-character paste (count 5, before 0) gives 143, so limit is 138; text
                // already at 150 plus one typed character gives 150, capped to 140.
                int limit = text.length() - (count - before);
                if (limit > 140) {
                    limit = 140;
                }
                EditText commentView = (EditText) findViewById(AssistantHomeResources.assi_home_review_writing_comment);
                if (commentView != null) {
                    // setText re-enters this method with the shorter text, where the count <
                    // before branch clears the warning. showWarning below then shows the limit
                    // message, so it ends up visible.
                    commentView.setText(text.subSequence(0, limit));
                    commentView.setSelection(limit);
                }
                String resources = getContext().getResources()
                        .getQuantityString(AssistantHomeStringRes.
                                        assi_home_review_text_limit_plural,
                                140,
                                140);
                showWarning(resources);
                return;
            }
            // A deletion clears any warning that is showing; an insertion within the limit leaves
            // it as it is.
            if (count < before) {
                resetWarning();
            }
            // The first edit after forbidden words were highlighted re-enables submit, which
            // onSubmitClicked had turned off.
            if (hasRestrictedWords) {
                hasRestrictedWords = false;
                setPositiveButtonEnabled(true);
            }
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
