/*
 * Binds the game screen's inflated layout to typed references for its nine required child views
 * plus the root. Both inflate overloads inflate the game layout and pass the resulting view to
 * bind. bind looks up each child by ID beneath that root and only then builds the binding through
 * the private constructor. Callers read the public final fields directly once bind succeeds; if
 * any required child is absent, no binding is created and an exception names the missing ID.
 */
package com.ixrino.avipool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrino.avipool.R;

public final class ActivityGameBinding implements ViewBinding {
    /**
     * Exposed only through getRoot and typed as ConstraintLayout because bind casts the supplied
     * root to that type.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView arrowBack;

    public final AppCompatImageView arrowForward;

    public final NestedScrollView content;

    public final AppCompatTextView contentText;

    public final AppCompatTextView goBtn;

    /**
     * A container found beneath the root by ID, distinct from the root view itself.
     */
    public final ConstraintLayout menu;

    public final AppCompatTextView menuTitle;

    public final AppCompatImageView plainImg;

    public final AppCompatTextView title;

    private ActivityGameBinding(ConstraintLayout rootView, AppCompatImageView arrowBack,
            AppCompatImageView arrowForward, NestedScrollView content, AppCompatTextView contentText,
            AppCompatTextView goBtn, ConstraintLayout menu, AppCompatTextView menuTitle,
            AppCompatImageView plainImg, AppCompatTextView title) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.arrowForward = arrowForward;
        this.content = content;
        this.contentText = contentText;
        this.goBtn = goBtn;
        this.menu = menu;
        this.menuTitle = menuTitle;
        this.plainImg = plainImg;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the layout is inflated detached and
        // parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout's own root;
        // a non-null parent still supplies layout parameters, and attaching is done explicitly
        // below.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block reports that one; for example, if arrow_back and
        // arrow_forward resolve but content does not, id equals R.id.content at the break.
        missingId: {
            id = R.id.arrow_back;
            AppCompatImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
            if (arrowBack == null) {
                break missingId;
            }

            id = R.id.arrow_forward;
            AppCompatImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
            if (arrowForward == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_text;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.go_btn;
            AppCompatTextView goBtn = ViewBindings.findChildViewById(rootView, id);
            if (goBtn == null) {
                break missingId;
            }

            id = R.id.menu;
            ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.menu_title;
            AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            id = R.id.plain_img;
            AppCompatImageView plainImg = ViewBindings.findChildViewById(rootView, id);
            if (plainImg == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast requires the root view passed
            // to bind to be a ConstraintLayout.
            return new ActivityGameBinding((ConstraintLayout) rootView, arrowBack, arrowForward,
                    content, contentText, goBtn, menu, menuTitle, plainImg, title);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
