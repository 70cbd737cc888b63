/*
 * A RecyclerView holder that wraps a checkable-item binding, uses the binding's root as the item
 * view, and keeps the binding in state.
 */
package app.screens;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CheckableItemBinding;

public final class PageHolder extends RecyclerView.ViewHolder {

    public PageHolder(CheckableItemBinding itemBinding) {
        super(itemBinding.root);
        this.state = itemBinding;
    }
    public final CheckableItemBinding state;

}
