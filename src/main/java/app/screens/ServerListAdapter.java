/*
 * Lists the servers in CardDeck.items as rows of icon and name, and checks the row whose item is
 * CardDeck.current. A row click builds a ConnectTask from the clicked position and this adapter,
 * then runs it. The deck is read on every bind and count, so a redraw shows the deck as it is at
 * that moment.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravilin.engine.R;

import app.countdown.CardDeck;
import app.countdown.CardItem;
import app.functions.AdCallback;
import app.ui.binding.CheckableItemBinding;

/** The deck's servers, flag and name, the current one checked; a pick runs ConnectTask. */
public final class ServerListAdapter extends RecyclerView.Adapter<PageHolder> {
    public final AdCallback onSelected;

    public ServerListAdapter(AdCallback onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        return new PageHolder(new CheckableItemBinding((ConstraintLayout) row,
                (ImageView) row.findViewById(R.id.iv_icon), (CheckedTextView) row.findViewById(R.id.tv_name)));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The position indexes CardDeck.items directly, so the deck must hold at least
        // getItemCount() items when rows are bound.
        CardItem item = (CardItem) CardDeck.items.get(position);
        // count is passed to setImageResource, so it must hold a drawable resource id.
        holder.state.icon.setImageResource(item.count);
        holder.state.checkedText.setText(item.name);
        // Compared by identity, not equality: only the very object held as current is checked.
        holder.state.checkedText.setChecked(item == CardDeck.current);
        // The position is read when the click happens, not at bind time, so a row that has moved
        // since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> new ConnectTask(holder.getBindingAdapterPosition(), this).invoke());
    }

    @Override
    public int getItemCount() {
        return CardDeck.items.size();
    }
}
