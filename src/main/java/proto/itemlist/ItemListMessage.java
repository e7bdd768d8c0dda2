/*
 * Holds a list of BannerDto entries, obtained by parsing through PARSER, by building with
 * ItemListMessageBuilder, or as the shared empty defaultInstance. The parsing constructor fills
 * items and routes other tags to q. After construction, items is no longer changed, which is what
 * lets c() cache its size. The builder treats its list as copy-on-write, tracked by bit 0x1 of
 * bitField0.
 */
package proto.itemlist;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends rc.i_2 implements rc.r_2 {
    // Use ItemListMessage.newBuilder() to construct.
    private ItemListMessage(rc.i_2.b_2 builder) {
        // Only buildPartial calls this; items stays unset here until buildPartial assigns it right
        // after.
        super(builder);
        this.unknownFields = builder.l();
    }
    /**
     * Only the static initializer uses this; items is null until initFields runs.
     */
    private ItemListMessage(boolean noInit) { this.unknownFields = rc.d_2.a; }

    private static final ItemListMessage defaultInstance;
    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    private final rc.d_2 unknownFields;
    private ItemListMessage(
            rc.e_2 input,
            rc.g_2 extensionRegistry)
            throws rc.k_2 {
        // items starts as the shared empty list, so a stream with no entries still yields an empty
        // list rather than null.
        initFields();
        rc.d_2.b_2 unknownFields =
                rc.d_2.D();
        rc.f_2 unknownFieldsOutput =
                rc.f_2.J(
                        unknownFields, 1);
        boolean done = false;
        // Bit 0x1 marks that items was replaced by a private ArrayList; the empty list set by
        // initFields cannot take add calls.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.K();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any tag other than 0 or 10 goes to q with the unknown-fields output, and
                        // a false result ends the loop just as tag 0 does.
                        if (!q(input, unknownFieldsOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        if (((mutable_bitField0_ & 0x00000001) !=
                                0x00000001)) {
                            items = new java.util.ArrayList<BannerDto>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items.add(input.u(BannerDto.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (rc.k_2 e) {
            throw e.i(this);
        } catch (IOException e) {
            throw new rc.k_2(
                    e.getMessage()).i(this);
        } finally {
            // Runs on failure as well, so entries read before an exception are still wrapped; with
            // no entries the bit is clear and items stays the empty list.
            if (((mutable_bitField0_ & 0x00000001) ==
                    0x00000001)) {
                items = Collections.unmodifiableList(items);
            }
            // The inner finally sets the final unknownFields field even if I() throws.
            try {
                unknownFieldsOutput.I();
            } catch (IOException e) {
                // ignored
            } finally {
                this.unknownFields = unknownFields.e();
            }
            n();
        }
    }
    public static rc.s_2<ItemListMessage> PARSER =
            new rc.b_2<ItemListMessage>() {
                @Override public ItemListMessage d(
                        rc.e_2 input,
                        rc.g_2 extensionRegistry)
                        throws rc.k_2 {
                    return new ItemListMessage(input, extensionRegistry);
                }
            };

    /**
     * -1 means not yet computed, 1 true and 0 false; f() checks nothing in items and stores 1 on
     * its first call.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean f() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public static ItemListMessageBuilder newBuilder() { return ItemListMessageBuilder.create(); }
    @Override
    public ItemListMessageBuilder d() { return newBuilder(); }
    public static ItemListMessageBuilder newBuilder(ItemListMessage prototype) {
        return newBuilder().m(prototype);
    }
    @Override
    public ItemListMessageBuilder b() { return newBuilder(this); }

    private List<BannerDto> items;
    public int getItemsCount() { return items.size(); }
    public List<BannerDto> getItemsList() { return items;

    }

    private void initFields() {
        items = Collections.emptyList();
    }
    private int memoizedSerializedSize = -1;
    @Override
    public int c() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Sums each item's size under field 1 plus unknownFields, the same pieces g() writes, so
        // the cached value matches the output.
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += rc.f_2
                    .s(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void g(rc.f_2 output)
            throws IOException {
        // Called to fill memoizedSerializedSize before writing; its result is discarded.
        c();
        for (int i = 0; i < items.size(); i++) {
            output.d0(1, items.get(i));
        }
        output.i0(unknownFields);
    }

    @Override
    public rc.s_2<ItemListMessage> e() {
        return PARSER;
    }

    public static final class ItemListMessageBuilder extends rc.i_2.b_2<ItemListMessage, ItemListMessageBuilder>
            implements rc.r_2 {
        // Construct using ItemListMessage.newBuilder()
        private ItemListMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static ItemListMessageBuilder create() {
            return new ItemListMessageBuilder();
        }

        @Override
        public ItemListMessageBuilder clone() {
            return create().m(buildPartial());
        }

        @Override
        public ItemListMessage build() {
            ItemListMessage result = buildPartial();
            if (!result.f()) {
                throw rc.a_2.a_3.j(result);
            }
            return result;
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this);
            // When the builder owns its list, the list is wrapped and the bit cleared, so a later
            // add copies it instead of altering the message just built.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.items = items;
            return result;
        }

        @Override
        public ItemListMessageBuilder m(ItemListMessage other) {
            if (other == ItemListMessage.getDefaultInstance()) return this;
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other message's list without copying. For example,
                // merging [B] shares that list, and then merging [C] copies it into a new
                // ArrayList [B, C], leaving the first message's list unchanged.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
            }
            this.n(
                    this.l().i(other.unknownFields));
            return this;
        }

        @Override
        public ItemListMessageBuilder G(
                rc.e_2 input,
                rc.g_2 extensionRegistry)
                throws IOException {
            // If PARSER throws rc.k_2, the message taken from it is still merged in finally before
            // the exception propagates.
            ItemListMessage parsedMessage = null;
            try {
                parsedMessage = ItemListMessage.PARSER.d(input, extensionRegistry);
            } catch (rc.k_2 e) {
                parsedMessage = (ItemListMessage) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    m(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0;

        private List<BannerDto> items = Collections.emptyList();
        /**
         * Copies at most once until buildPartial or an adopting merge clears the bit again.
         */
        private void ensureItemsIsMutable() {
            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                items = new java.util.ArrayList<BannerDto>(items);
                bitField0 |= 0x00000001;
            }
        }



    }

    static {
        defaultInstance = new ItemListMessage(true);
        // Without this call, items would stay null on defaultInstance and getItemsCount would
        // throw NullPointerException.
        defaultInstance.initFields();
    }
}
