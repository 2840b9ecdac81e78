/*
 * Holds the about screen's views, looked up once by id from the inflated root, so callers read
 * fields instead of calling findViewById. bind expects the layout's root to be a CoordinatorLayout
 * and throws ClassCastException otherwise.
 */
package com.prilanix.pdfreader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prilanix.pdfreader.R;

/**
 * View binding of layout fragment_about.
 */
public final class FragmentAboutBinding {
    public final CoordinatorLayout root;
    public final View faqArrow;
    public final View contactDeveloperArrow;
    public final View openSourceArrow;
    public final View privacyPolicyArrow;
    public final View termsOfServiceArrow;
    public final View externalAppLink;
    public final View developerCode;
    public final TextView aboutTitle;

    private FragmentAboutBinding(CoordinatorLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if the layout changes.
        this.faqArrow = root.findViewById(R.id.faq_arrow);
        this.contactDeveloperArrow = root.findViewById(R.id.contact_developer_arrow);
        this.openSourceArrow = root.findViewById(R.id.open_source_arrow);
        this.privacyPolicyArrow = root.findViewById(R.id.privacy_policy_arrow);
        this.termsOfServiceArrow = root.findViewById(R.id.terms_of_service_arrow);
        this.externalAppLink = root.findViewById(R.id.external_app_link);
        this.developerCode = root.findViewById(R.id.developer_code);
        this.aboutTitle = root.findViewById(R.id.about_title);
    }

    public static FragmentAboutBinding bind(View view) {
        return new FragmentAboutBinding((CoordinatorLayout) view);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
