/*
 * Shows the menu screen: after BaseActivity's own setup, the toolbar's navigation and the rate,
 * share and policy views get click handlers. Each of the three buttons gets a ClickHandler of kind
 * 6 wrapping a MenuActions with its own index, 0 to 2, while navigation uses kind 7 bound to this
 * activity.
 */
package com.bravilin.engine.pages;

import handlers.ClickHandler;

import android.view.View;

import app.ui.binding.HeaderBinding;

import app.main.BaseActivity;

import app.screens.MenuActions;
import app.screens.MenuBindingInflater;

public final class MenuActivity extends BaseActivity {

    public MenuActivity() {
        super(MenuBindingInflater.INSTANCE);
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();

        ((HeaderBinding) getMainBinding()).toolbar.setNavigationOnClickListener(
                new ClickHandler(7, this));

        View btnRate = ((HeaderBinding) getMainBinding()).btnRate;
        btnRate.setOnClickListener(new ClickHandler(6, new MenuActions(this, 0)));

        View btnShare = ((HeaderBinding) getMainBinding()).btnShare;
        btnShare.setOnClickListener(new ClickHandler(6, new MenuActions(this, 1)));

        View btnPolicy = ((HeaderBinding) getMainBinding()).btnPolicy;
        btnPolicy.setOnClickListener(new ClickHandler(6, new MenuActions(this, 2)));
    }

    @Override
    public final void onBaseReady() {
    }
}
