/*
 * Shows a list screen. initViews takes a ServerListAdapter from the serverAdapter AdState and puts
 * it into the recycler view, along with a linear layout manager and a spacing decoration.
 * observeData lets the base class observe first, then adds a toolbar navigation listener.
 * finishIfRootHidden builds an ActionDispatcher and starts it with the activity's lifecycle.
 */
package com.bravilin.engine.pages;

import handlers.ClickHandler;

import callbacks.ActionCallback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.BaseActivity;

import app.ui.binding.RecyclerBinding;

import app.screens.ItemSpacingDecoration;
import app.screens.ServerListAdapter;
import app.screens.ServersBindingInflater;
import app.screens.AdRemoteCheck;
import app.screens.ServersFinishTask;

import actions.ActionDispatcher;

import state.AdState;

public final class ServersActivity extends BaseActivity {
    /**
     * Built lazily through AdState; initViews casts the value from getValue() to ServerListAdapter,
     * so the task passed here must produce that type.
     */
    public final AdState serverAdapter =
        new AdState(new ServersFinishTask(this, 1));

    /**
     * The inflater handed to the base class decides the layout, and it must produce a
     * RecyclerBinding, because every method here casts getMainBinding() to that type.
     */
    public ServersActivity() {
        super(ServersBindingInflater.inflater);
    }

    @Override
    public void initViews() {
        ((RecyclerBinding) this.getMainBinding()).recyclerView.setAdapter(
            (ServerListAdapter) this.serverAdapter.getValue());
        ((RecyclerBinding) this.getMainBinding()).recyclerView.setLayoutManager(
            new LinearLayoutManager(this.getContext()));
        ((RecyclerBinding) this.getMainBinding()).recyclerView.addItemDecoration(
            new ItemSpacingDecoration());
    }

    @Override
    public void observeData() {
        // The base class's observers are set up before the toolbar listener is added.
        super.observeData();
        ((RecyclerBinding) this.getMainBinding()).toolbar.setNavigationOnClickListener(
            new ClickHandler(8, this));
    }

    @Override
    public void finishIfRootHidden() {
        // The dispatcher gets AdRemoteCheck.variant8 and an ActionCallback holding this activity,
        // and is handed this activity's Lifecycle when started.
        new ActionDispatcher(0, 3,
                AdRemoteCheck.variant8, new ActionCallback(3, this))
            .start(getLifecycle());
    }

}
