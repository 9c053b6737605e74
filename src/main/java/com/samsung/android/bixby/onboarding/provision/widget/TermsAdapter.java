/*
 * Shows a checklist of terms to accept, toggling each Term's selected flag in place and offering
 * checks such as isAllMandatorySelected to the hosting screen. Title wording and click handling
 * depend on the provisioned country code. "TR" and "CN" change the wording, and under "CN" the
 * detail link moves from the arrow button into the title text. Checking a term logs an analytics
 * event picked by its position and by whether a provision string exists; the ids are fixed once in
 * the constructor.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.CheckBoxAccessibilityHelper;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;

import java.util.List;
import java.util.stream.Collectors;

public class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermViewHolder>
        implements View.OnClickListener {

    /**
     * A filtered copy, so positions index this list, but its Term objects are shared with the
     * caller, and selection changes show in the caller's objects too.
     */
    private List<Term> terms;
    private String sourceScreen;
    private String analyticsScreenId;
    /**
     * Maps row position to event id; only positions 0 to 2 ever get an id.
     */
    private SparseArray<String> analyticsEventIds = new SparseArray<>();
    /**
     * Layout inflated for every row; the two-argument constructor supplies the default select-item
     * layout.
     */
    private int layoutRes;

    public TermsAdapter(List<Term> terms, String sourceScreen) {
        this(terms, sourceScreen, LayoutResourceIds.onboarding_provision_terms_select_item);
    }

    public TermsAdapter(List<Term> terms,
                        String sourceScreen,
                        int layoutRes) {
        // Keeps only terms with a positive title resource id, because getTermText resolves the
        // title as a string resource.
        this.terms = terms.stream()
                .filter(term -> term.getTitle() > 0)
                .collect(Collectors.toList());
        this.sourceScreen = sourceScreen;
        this.layoutRes = layoutRes;

        initAnalyticsIds();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, and onCreateViewHolder does not look at it.
        return 0;
    }

    /**
     * The "TR" agree format is applied first, then the optional format wraps that result.
     * Mandatory terms get a trailing required label, but only under "CN". E.g. an optional term
     * under "TR" is wrapped twice, while a mandatory one is wrapped once.
     */
    private String getTermText(Context context, Term term) {
        String titleText = context.getString(term.getTitle());
        if ("TR".equalsIgnoreCase(ProvisionDataManager.getCountryCode())) {
            titleText = context.getString(StringResources.onboarding_provision_terms_title_agree_to_ps, titleText);
        }
        if (!term.isMandatory()) {
            titleText = context.getString(StringResources.onboarding_provision_terms_optional, titleText);
        } else if (isChinaRegion()) {
            titleText = titleText + " "
                    + context.getString(StringResources.onboarding_provision_terms_required);
        }
        return titleText;
    }

    private void initAnalyticsIds() {
        // Ids are chosen once here; logSelection checks hasProvisionString again on each call only
        // to pick the logger.
        if (ProvisionDataManager.hasProvisionString()) {
            analyticsScreenId = "113";
            analyticsEventIds.append(0, "1033");
            analyticsEventIds.append(1, "1034");
            analyticsEventIds.append(2, "1035");
        } else {
            analyticsScreenId = "102";
            analyticsEventIds.append(0, "1004");
            analyticsEventIds.append(1, "1005");
            analyticsEventIds.append(2, "1006");
        }
    }

    private boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(ProvisionDataManager.getCountryCode());
    }

    /**
     * Flips the Term first and then mirrors the new value onto the checkbox. Only a change to
     * selected is logged; unchecking logs nothing.
     */
    private void toggleTerm(Term term, CheckableTermViewHolder holder, int position, View view) {
        boolean selected = !term.isSelected();
        term.setSelected(selected);
        holder.checkBox.setChecked(selected);
        view.requestLayout();
        if (selected) {
            logSelection(position);
        }
    }

    private void openTermUrl(Context context, Term term) {
        TermsUtils.showTermDetail(
                context, sourceScreen, term.getTitle(), term.getUrl());
    }

    /**
     * Returns quietly for positions without an event id, such as the fourth term.
     */
    private void logSelection(int position) {
        if (TextUtils.isEmpty(analyticsScreenId)) {
            return;
        }

        String eventId = analyticsEventIds.get(position);
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // With a provision string, the event goes through AnalyticsUiLog with the country code as
        // detail; otherwise it goes through the cache logger with no detail.
        if (ProvisionDataManager.hasProvisionString()) {
            AnalyticsUiLog.logEventWithDetail(
                    analyticsScreenId,
                    null,
                    eventId,
                    ProvisionDataManager.getCountryCode()
            );
        } else {
            ServiceLocator.getCache().logDetailedEvent(analyticsScreenId, eventId, null);
        }
    }

    private void bindCheckbox(Term term, CheckableTermViewHolder holder, int position) {
        if (holder.checkBox == null) {
            return;
        }

        // One listener is shared by the checkbox, its container and, outside "CN", the title, so a
        // tap on any of them toggles the term once.
        View.OnClickListener listener = view -> toggleTerm(term, holder, position, view);
        holder.checkBox.setChecked(term.isSelected());
        holder.checkBox.setOnClickListener(listener);
        // The checkbox is hidden from accessibility; the container's delegate, built from the
        // checkbox, speaks for it.
        holder.checkBox.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        );

        if (holder.checkboxContainer != null) {
            holder.checkboxContainer.setOnClickListener(listener);
            holder.checkboxContainer.setAccessibilityDelegate(
                    CheckBoxAccessibilityHelper.createAccessibilityDelegate(holder.checkBox));
        }

        // Appends the details label to the title text already set in onBindViewHolder, then links
        // the label's last occurrence so it opens the term's URL. In this branch, tapping the
        // title does not toggle the term.
        if (isChinaRegion()) {
            Context context = holder.getTitleView().getContext();
            SpannableString spannableString = new SpannableString(holder.getTitleView().getText() +
                    "    " + context.getString(StringResources.onboarding_provision_terms_details));
            TermsUtils.linkLastOccurrence(
                    holder.getTitleView(),
                    spannableString,
                    context.getString(StringResources.onboarding_provision_terms_details),
                    () -> openTermUrl(context, term)
            );
        } else {
            holder.getTitleView().setOnClickListener(listener);
            holder.getTitleView().setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            );
        }
    }

    /**
     * Returns true when no term is mandatory, since allMatch on an empty stream is true.
     */
    public boolean isAllMandatorySelected() {
        return terms.stream()
                .filter(Term::isMandatory)
                .allMatch(Term::isSelected);
    }

    public Term getTerm(int position) {
        // Returns null instead of throwing for positions outside the filtered list.
        return position < 0 || position >= getItemCount() ? null : terms.get(position);
    }

    /**
     * Also true for an empty list.
     */
    public boolean isAllSelected() {
        return terms.stream().allMatch(Term::isSelected);
    }

    @Override
    public void onBindViewHolder(TermViewHolder holder, int position) {
        // onCreateViewHolder only creates CheckableTermViewHolder, so holders from this adapter
        // always pass this check.
        if (!(holder instanceof CheckableTermViewHolder)) {
            return;
        }

        CheckableTermViewHolder checkableTermViewHolder = (CheckableTermViewHolder) holder;
        Term term = terms.get(position);
        checkableTermViewHolder.getTitleView().setText(
                getTermText(checkableTermViewHolder.getTitleView().getContext(), term)
        );

        // The arrow is hidden under "CN" or when the term has no URL. Otherwise the Term is stored
        // as the arrow's tag so the shared onClick can find it.
        if (isChinaRegion() || !term.hasUrl()) {
            checkableTermViewHolder.arrowButton.setVisibility(View.GONE);
        } else {
            checkableTermViewHolder.arrowButton.setVisibility(View.VISIBLE);
            checkableTermViewHolder.arrowButton.setOnClickListener(this);
            checkableTermViewHolder.arrowButton.setTag(term);
            checkableTermViewHolder.arrowButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                // Marks the arrow as visible to accessibility services, whatever the framework
                // computed for it.
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setVisibleToUser(true);
                }
            });
        }

        // Must come after setText, because the "CN" branch builds its link from the title's
        // current text.
        bindCheckbox(term, checkableTermViewHolder, position);
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new CheckableTermViewHolder(itemView);
    }

    /**
     * Only changes the Term flags; the visible checkboxes change at their next bind, so the caller
     * has to trigger a rebind to show the result.
     */
    public void selectAll(boolean selected) {
        terms.forEach(term -> term.setSelected(selected));
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public void onClick(View v) {
        // Only arrow buttons get this listener; a view without a Term tag is ignored.
        Term term = (Term) v.getTag();
        if (term == null) {
            return;
        }

        TermsUtils.showTermDetail(
                v.getContext(), sourceScreen, term.getTitle(), term.getUrl());
    }

    public static class TermViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public TermViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(OnboardingViewIds.title);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }

    /**
     * The container, checkbox and arrow are null if the layout lacks their ids; bindCheckbox
     * checks the first two before using them.
     */
    public static class CheckableTermViewHolder extends TermViewHolder {
        private final RelativeLayout checkboxContainer;
        private final CheckBox checkBox;
        private final ImageButton arrowButton;

        public CheckableTermViewHolder(View itemView) {
            super(itemView);

            checkboxContainer = itemView.findViewById(
                    OnboardingViewIds.checkbox_container);
            checkBox = itemView.findViewById(
                    OnboardingViewIds.checkbox);
            arrowButton = itemView.findViewById(OnboardingViewIds.arrow_button);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public RelativeLayout getCheckboxContainer() {
            return checkboxContainer;
        }
    }
}
