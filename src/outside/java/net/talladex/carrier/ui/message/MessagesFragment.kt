/*
 * Shows a paged list of messages. A scroll listener on the RecyclerView passes page numbers to the
 * view model, and each batch from messagesResult is appended to the one list the adapter was built
 * with. Loading starts when page 0 is handed over, once everything is wired.
 */
package net.talladex.carrier.ui.message

import a0.e.a.a.b.p.c
import androidx.recyclerview.widget.LinearLayoutManager
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.base.ItemAdapter
import net.talladex.carrier.data.model.Message
import net.talladex.carrier.databinding.FragmentMessagesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : BaseFragment<FragmentMessagesBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_messages

    private val viewModel: MessagesViewModel by viewModel()

    private lateinit var adapter: ItemAdapter<Message, MessageViewHolder>
    private val messages = ArrayList<Message>()

    override fun setupViews() {

        binding
        // Reading the property resolves the lazy Koin view model before the adapter and listeners
        // use it.
        viewModel

        adapter = ItemAdapter.ItemAdapterBuilder(
                R.layout.item_message,
                messages,
                MessageViewHolder::class.java
        )
                .setBinder(MessageItemBinder(this))
                .build()

        binding.rvMessages.addOnScrollListener(
                PagerRecyclerViewScrollListener(
                        binding.rvMessages.layoutManager as LinearLayoutManager,
                        10
                ) { page, totalItemsCount, view ->
                    viewModel.page.k(page)
                }
        )
        binding.rvMessages.adapter = adapter

        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        // the last argument marks which arguments keep their default values
        c.O0(viewModel.messagesResult, viewLifecycleOwner, null, {
            // Appends rather than replaces, so pages pile up in the order they arrive.
            messages.addAll(it)
            adapter.notifyDataSetChanged()
        }, null, null, 26)

        viewModel.page.k(0)
    }
}
