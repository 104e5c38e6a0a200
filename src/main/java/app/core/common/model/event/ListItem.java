/*
 * Wraps data models as typed rows for a list or grid, one nested class per kind of row. Each row
 * returns a key from getContent (a fixed string for one-off rows, otherwise an id copied from its
 * model), a fixed view-type number from getViewType and, for some rows, a column span from
 * getSpanSize. Each row's equals and hashCode compare the wrapped model plus any flags or
 * positions passed to its constructor, so two rows with the same key can still differ. A few
 * constructors work out display values (time, title, amount, icon) once, from the model as it is
 * at that moment.
 */
package app.core.common.model.event;

import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.data.PaidItemModel;
import ir.belvivia.clive.data.ProvinceModel;
import ir.belvivia.clive.utils.TicketUtils;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.ApiMessage;
import app.model.Course;
import app.model.CourseSummary;
import app.model.CourseSession;
import app.model.ApiMessage2;
import app.model.NoteModel;
import app.model.PaymentBase;
import app.model.Promotion;
import app.model.StudentQuestion;
import app.model.SupportBase;
import app.model.RequestBase;
import app.model.VideoFileModel;
import app.data.model.OnlineClassModel;
import app.clive.ui.DialogState;
import app.event.HeaderInfoModel;
import app.event.LiveQuestionModel;
import app.event.PickerOption;
import app.event.PlayerOptionModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import dev.elsazo.android.widget.model.MessageState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of every row type in this file. Each nested class passes null to the one-argument
 * constructor, so all rows start through the same path. Rows that do not override getSpanSize use
 * whatever the parent class returns.
 */
public abstract class ListItem extends app.models.ListItem {
    public ListItem() {
    }

    /**
     * The marker argument is ignored and the call goes straight to the no-argument constructor, so
     * both constructors build the same object.
     */
    public /* synthetic */ ListItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Row with view type 1 and the fixed key "loadMore", so the key is the same no matter which
     * message it carries.
     */
    public static final class LoadMoreItem extends ListItem {
        public final int spanSize;
        @NotNull
        public final String content = "loadMore";
        public final int viewType = 1;

        /**
         * Not final: it can be replaced after construction, and because equals and hashCode read
         * it, replacing it changes the row's hash while it sits in a hashed collection.
         */
        @NotNull
        public MessageState messageModel;

        public LoadMoreItem(@NotNull MessageState messageState, int spanSize) {
            super(null);
            this.messageModel = messageState;
            this.spanSize = spanSize;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Two load-more rows are equal only when their message states are equal (via the state's
         * own equals, with two nulls counting as equal) and their spans match.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof LoadMoreItem) {
                    LoadMoreItem loadMoreItem = (LoadMoreItem) other;
                    if (Intrinsics.areEqual(this.messageModel, loadMoreItem.messageModel)) {
                        if (this.spanSize == loadMoreItem.spanSize) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the message state's hash and the span as h*31 + span; a null state counts as 0.
         * Example: a state hash of 7 and span 2 give 7*31+2 = 219. As with every hashCode here,
         * the int arithmetic wraps on overflow without error.
         */
        public int hashCode() {
            MessageState messageState = this.messageModel;
            int hashCode = (messageState != null ? messageState.hashCode() : 0) * 31;
            hashCode += this.spanSize;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LoadMore(messageModel=");
            sb.append(this.messageModel);
            sb.append(", spanSize=");
            sb.append(this.spanSize);
            sb.append(")");
            return sb.toString();
        }
    }


    /**
     * Section header row whose text is held as an int and whose view type is chosen at
     * construction; its key is always "header".
     */
    public static final class HeaderItem extends ListItem {
        public final int text;
        public final int type;
        public final int spanSize;
        @NotNull
        public final String content;

        /**
         * Only the bit with value 2 in mask is read. Example: type 9 with mask 0 or 1 keeps type
         * 9, while mask 2 or 3 gives type 2.
         */
        public HeaderItem(int text, int type, int spanSize, int mask) {
            super(null);
            // bit 2 of the mask replaces the given type with the default type 2
            int viewType = (mask & 2) != 0 ? 2 : type;
            this.content = "header";
            this.text = text;
            this.type = viewType;
            this.spanSize = spanSize;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getViewType() {
            return type;
        }

        /**
         * Equality uses the three ints only; the key is the same for every header, so it plays no
         * part.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.HeaderItem) {
                    ListItem.HeaderItem headerItem = (ListItem.HeaderItem) other;
                    if (this.text == headerItem.text && this.type == headerItem.type && this.spanSize == headerItem.spanSize) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes (text*31 + type)*31 + spanSize. Example: text 5, type 2, span 3 gives
         * (155+2)*31+3 = 4870.
         */
        public int hashCode() {
            int hashCode = this.text * 31;
            hashCode += this.type;
            hashCode = hashCode * 31;
            hashCode += this.spanSize;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Header(text=");
            sb.append(this.text);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", spanSize=");
            sb.append(this.spanSize);
            sb.append(")");
            return sb.toString();
        }
    }


    /**
     * Header row with view type 3. Its key is the header id as text, so two sticky headers with
     * different ids have different keys.
     */
    public static final class StickyHeaderItem extends ListItem {
        @NotNull
        public final String content;
        public final int viewType = 3;
        @NotNull
        public final HeaderInfoModel headerInfoModel;

        public StickyHeaderItem(@NotNull HeaderInfoModel headerInfoModel) {
            super(null);
            this.headerInfoModel = headerInfoModel;
            // String.valueOf turns the header id into its text form, for example 42 into "42".
            this.content = String.valueOf(headerInfoModel.headerId);
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Only the header info model is compared; the key is derived from it, so it needs no
         * separate check.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.StickyHeaderItem) {
                    ListItem.StickyHeaderItem stickyHeaderItem = (ListItem.StickyHeaderItem) other;
                    if (Intrinsics.areEqual(this.headerInfoModel, stickyHeaderItem.headerInfoModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            HeaderInfoModel headerInfoModel = this.headerInfoModel;
            return headerInfoModel != null ? headerInfoModel.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("StickyHeader(headerInfoModel=");
            sb.append(this.headerInfoModel);
            sb.append(")");
            return sb.toString();
        }
    }


    /**
     * Row for one client session (view type 100), keyed by the session's list key and carrying a
     * selection flag.
     */
    public static final class ActiveSessionItem extends ListItem {
        @NotNull
        public final RequestBase.ClientInfo sessionModel;
        /**
         * Mutable, and part of equals and hashCode, so toggling it makes the row unequal to a copy
         * taken before the toggle.
         */
        public boolean selected;
        public final int viewType = 100;
        @NotNull
        public final String content;

        public ActiveSessionItem(@NotNull RequestBase.ClientInfo sessionModel, boolean selected) {
            super(null);
            this.sessionModel = sessionModel;
            this.selected = selected;
            // The key is read once here; later changes to the session model's list key do not
            // reach this row.
            this.content = sessionModel.listKey;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.ActiveSessionItem) {
                    ListItem.ActiveSessionItem activeSession = (ListItem.ActiveSessionItem) other;
                    if (Intrinsics.areEqual(this.sessionModel, activeSession.sessionModel)) {
                        if (this.selected == activeSession.selected) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hash is h*31 plus 1 when selected, 0 otherwise. Example: a session hash of 10 and
         * selected true give 311.
         */
        public int hashCode() {
            RequestBase.ClientInfo clientInfo = this.sessionModel;
            int result = (clientInfo != null ? clientInfo.hashCode() : 0) * 31;
            boolean b = this.selected;
            if (b) {
                b = true;
            }
            result += b ? 1 : 0;
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActiveSession(sessionModel=");
            sb.append(this.sessionModel);
            sb.append(", selected=");
            sb.append(this.selected);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Shared parent for city and province rows; both report view type 200, so only the concrete
     * class tells them apart (equals checks the class).
     */
    public static abstract class LocationItem extends ListItem {
        public final int viewType = 200;

        public LocationItem() {
            super(null);
        }

        /**
         * Ignores its argument and does the same work as the no-argument constructor.
         */
        public /* synthetic */ LocationItem(DefaultConstructorMarker marker) {
            super(null);
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        /**
         * Display name for the row, copied from the model when the concrete row was built.
         */
        @NotNull
        public abstract String getName();

        /**
         * Whether the location is ticked; each subclass keeps this in a mutable field.
         */
        public abstract boolean isChecked();


        /**
         * City row keyed by the city's id, with its name copied for display.
         */
        public static final class CityItem extends LocationItem {
            @NotNull
            public final String content;
            /**
             * Mutable and part of equals and hashCode, so ticking a city changes its equality with
             * rows built earlier.
             */
            public boolean checked;
            @NotNull
            public final String name;
            @NotNull
            public final CityModel model;

            public CityItem(@NotNull CityModel cityModel, boolean checked) {
                super(null);
                this.model = cityModel;
                this.checked = checked;
                // Name and id are captured here; reassigning the model's fields afterwards does
                // not update this row.
                this.name = cityModel.name;
                this.content = cityModel.id;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public boolean isChecked() {
                return this.checked;
            }

            @NotNull
            @Override
            public String getName() {
                return this.name;
            }

            /**
             * A city row never equals a province row, even with the same id, because the class is
             * checked first.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.LocationItem.CityItem) {
                        ListItem.LocationItem.CityItem cityItem = (ListItem.LocationItem.CityItem) other;
                        if (Intrinsics.areEqual(this.model, cityItem.model)) {
                            if (this.checked == cityItem.checked) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Hash is h*31 plus 1 when checked, 0 otherwise; a null model counts as 0.
             */
            public int hashCode() {
                CityModel cityModel = this.model;
                int result = (cityModel != null ? cityModel.hashCode() : 0) * 31;
                boolean b = this.checked;
                if (b) {
                    b = true;
                }
                result += b ? 1 : 0;
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("City(model=");
                sb.append(this.model);
                sb.append(", checked=");
                sb.append(this.checked);
                sb.append(")");
                return sb.toString();
            }
        }


        /**
         * Province row keyed by the province's id, with its name copied for display; it mirrors
         * the city row field for field.
         */
        public static final class ProvinceItem extends LocationItem {
            @NotNull
            public final String content;
            public boolean checked;
            @NotNull
            public final String name;
            @NotNull
            public final ProvinceModel model;

            /**
             * Name and key come from the model once, at construction.
             */
            public ProvinceItem(@NotNull ProvinceModel provinceModel, boolean checked) {
                super(null);
                this.model = provinceModel;
                this.checked = checked;
                this.name = provinceModel.name;
                this.content = provinceModel.id;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public boolean isChecked() {
                return this.checked;
            }

            @NotNull
            @Override
            public String getName() {
                return this.name;
            }

            /**
             * Requires the exact province class, an equal model and the same checked state.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.LocationItem.ProvinceItem) {
                        ListItem.LocationItem.ProvinceItem provinceItem = (ListItem.LocationItem.ProvinceItem) other;
                        if (Intrinsics.areEqual(this.model, provinceItem.model)) {
                            if (this.checked == provinceItem.checked) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Same fold as the city row: model hash times 31, plus 1 when checked.
             */
            public int hashCode() {
                ProvinceModel provinceModel = this.model;
                int result = (provinceModel != null ? provinceModel.hashCode() : 0) * 31;
                boolean b = this.checked;
                if (b) {
                    b = true;
                }
                result += b ? 1 : 0;
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Province(model=");
                sb.append(this.model);
                sb.append(", checked=");
                sb.append(this.checked);
                sb.append(")");
                return sb.toString();
            }
        }
    }

    /**
     * Row for one API message record (view type 300), keyed by that record's getId result.
     */
    public static final class DocumentItem extends ListItem {
        @NotNull
        public final ApiMessage2 documentModel;
        public final int viewType = 300;
        @NotNull
        public final String content;

        public DocumentItem(@NotNull ApiMessage2 documentModel) {
            super(null);
            this.documentModel = documentModel;
            // The id is fetched once; the key does not follow later changes to the record.
            this.content = documentModel.getId();
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Equality rests entirely on the wrapped record's equals.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.DocumentItem) {
                    ListItem.DocumentItem documentItem = (ListItem.DocumentItem) other;
                    if (Intrinsics.areEqual(this.documentModel, documentItem.documentModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            ApiMessage2 documentModel = this.documentModel;
            return documentModel != null ? documentModel.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Document(documentModel=");
            sb.append(this.documentModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Row that holds a whole list of promotion rows (view type 411) and keys itself with the fixed
     * string "promotionSlider".
     */
    public static final class PromotionSliderItem extends ListItem {
        public final int spanSize;
        @NotNull
        public final String content;
        @NotNull
        public final List<PromotionItem> promotionItems;
        public final int viewType;

        /**
         * The list reference is stored as given; adding to or removing from that list later also
         * changes this row's equality and hash.
         */
        public PromotionSliderItem(@NotNull List<PromotionItem> promotionItems, int spanSize) {
            super(null);
            this.viewType = 411;
            this.promotionItems = promotionItems;
            this.spanSize = spanSize;
            this.content = "promotionSlider";
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * List equality compares element by element in order, using each promotion row's equals,
         * so reordering the same promotions makes the sliders unequal.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.PromotionSliderItem) {
                    ListItem.PromotionSliderItem promotionSliderItem = (ListItem.PromotionSliderItem) other;
                    if (Intrinsics.areEqual(this.promotionItems, promotionSliderItem.promotionItems)) {
                        if (this.spanSize == promotionSliderItem.spanSize) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the list's hash (which depends on every element in order) with the span as h*31
         * + span.
         */
        public int hashCode() {
            List<PromotionItem> list = this.promotionItems;
            int result = (list != null ? list.hashCode() : 0) * 31;
            result += this.spanSize;
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PromotionSlider(promotionItems=");
            sb.append(this.promotionItems);
            sb.append(", spanSize=");
            sb.append(this.spanSize);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Single promotion row (view type 410), keyed by the promotion's id; the slider row groups
     * these.
     */
    public static final class PromotionItem extends ListItem {
        @NotNull
        public final Promotion promotionModel;
        public final int viewType = 410;
        @NotNull
        public final String content;

        public PromotionItem(@NotNull Promotion promotionModel) {
            super(null);
            this.promotionModel = promotionModel;
            this.content = promotionModel.id;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Equality depends only on the promotion model.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.PromotionItem) {
                    ListItem.PromotionItem promotionItem = (ListItem.PromotionItem) other;
                    if (Intrinsics.areEqual(this.promotionModel, promotionItem.promotionModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Promotion promotion = this.promotionModel;
            return promotion != null ? promotion.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PromotionItem(promotionModel=");
            sb.append(this.promotionModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Parent for rows that show something offered for purchase; it adds no members of its own and
     * only forwards construction.
     */
    public static abstract class PurchasableItem extends ListItem {
        public /* synthetic */ PurchasableItem(DefaultConstructorMarker marker) {
            super(null);
        }

        /**
         * Package row (view type 400) keyed by the package's short id, with a span and an access
         * flag.
         */
        public static final class PackageRowItem extends PurchasableItem {
            public final int spanSize;
            public final boolean hasAccess;
            @NotNull
            public final String content;
            @NotNull
            public final CourseSummary.CourseListItem packageModel;
            public final int viewType = 400;
            /**
             * Starts as null and is not set by the constructor.
             */
            public CharSequence text;
            /**
             * The names the package grid binding reads: the package itself, and whether its price
             * is hidden (the user has access already).
             */
            @NotNull
            public final CourseSummary.CourseListItem info;
            /**
             * Always equal to hasAccess, set in the same constructor.
             */
            public final boolean priceHidden;

            /**
             * Each value is stored twice (packageModel and info, hasAccess and priceHidden); only
             * the first of each pair is used by equals, hashCode and toString.
             */
            public PackageRowItem(@NotNull CourseSummary.CourseListItem packageModel, int spanSize, boolean hasAccess) {
                super(null);
                this.packageModel = packageModel;
                this.spanSize = spanSize;
                this.hasAccess = hasAccess;
                this.info = packageModel;
                this.priceHidden = hasAccess;
                this.content = packageModel.shortId;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public int getSpanSize() {
                return spanSize;
            }

            @Override
            public int getViewType() {
                return viewType;
            }

            /**
             * Three checks in order: equal package model, same span, same access flag; the key is
             * not compared.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.PurchasableItem.PackageRowItem) {
                        ListItem.PurchasableItem.PackageRowItem packageRowItem = (ListItem.PurchasableItem.PackageRowItem) other;
                        if (Intrinsics.areEqual(this.packageModel, packageRowItem.packageModel)) {
                            if (this.spanSize == packageRowItem.spanSize) {
                                if (this.hasAccess == packageRowItem.hasAccess) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Computes (h*31 + span)*31 + access bit. Example: model hash 1, span 2, access true
             * gives 33*31+1 = 1024.
             */
            public int hashCode() {
                CourseSummary.CourseListItem packageModel = this.packageModel;
                int hashCode = (packageModel != null ? packageModel.hashCode() : 0) * 31;
                int result = hashCode + this.spanSize;
                hashCode = result * 31;
                boolean b = this.hasAccess;
                if (b) {
                    b = true;
                }
                result = hashCode + (b ? 1 : 0);
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Package(packageModel=");
                sb.append(this.packageModel);
                sb.append(", spanSize=");
                sb.append(this.spanSize);
                sb.append(", hasAccess=");
                sb.append(this.hasAccess);
                sb.append(")");
                return sb.toString();
            }
        }


        /**
         * Course row (view type 401) keyed by the course's short id; unlike the package row, its
         * span is not a parameter.
         */
        public static final class CourseRowItem extends PurchasableItem {
            public final int spanSize;
            public final boolean hasAccess;
            @NotNull
            public final String content;
            @NotNull
            public final Course.CourseListItem courseModel;
            public final int viewType = 401;

            public CourseRowItem(@NotNull Course.CourseListItem courseModel, boolean hasAccess) {
                super(null);
                this.courseModel = courseModel;
                this.hasAccess = hasAccess;
                this.content = courseModel.shortId;
                // Every course row takes exactly one column.
                this.spanSize = 1;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public int getSpanSize() {
                return spanSize;
            }

            @Override
            public int getViewType() {
                return viewType;
            }

            /**
             * Span is fixed, so only the course model and access flag are compared.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.PurchasableItem.CourseRowItem) {
                        ListItem.PurchasableItem.CourseRowItem courseRowItem = (ListItem.PurchasableItem.CourseRowItem) other;
                        if (Intrinsics.areEqual(this.courseModel, courseRowItem.courseModel)) {
                            if (this.hasAccess == courseRowItem.hasAccess) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Hash is h*31 plus 1 when the user has access, 0 otherwise.
             */
            public int hashCode() {
                Course.CourseListItem courseListItem = this.courseModel;
                int hashCode = (courseListItem != null ? courseListItem.hashCode() : 0) * 31;
                boolean b = this.hasAccess;
                if (b) {
                    b = true;
                }
                int result = hashCode + (b ? 1 : 0);
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Course(courseModel=");
                sb.append(this.courseModel);
                sb.append(", hasAccess=");
                sb.append(this.hasAccess);
                sb.append(")");
                return sb.toString();
            }
        }
    }

    /**
     * Row showing a block of text (view type 402) with the fixed key "contentDescription", so
     * every such row shares one key.
     */
    public static final class ContentDescriptionItem extends ListItem {
        public final int spanSize;
        @NotNull
        public final String content;
        @NotNull
        public final CharSequence text;
        public final int viewType = 402;

        public ContentDescriptionItem(@NotNull CharSequence text, int spanSize) {
            super(null);
            this.text = text;
            this.spanSize = spanSize;
            this.content = "contentDescription";
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * The text is compared through its own equals: a String only equals another String, so a
         * String and a different CharSequence type with the same characters are not equal here.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.ContentDescriptionItem) {
                    ListItem.ContentDescriptionItem contentDescriptionItem = (ListItem.ContentDescriptionItem) other;
                    if (Intrinsics.areEqual(this.text, contentDescriptionItem.text)) {
                        if (this.spanSize == contentDescriptionItem.spanSize) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the text's hash with the span as h*31 + span.
         */
        public int hashCode() {
            CharSequence text = this.text;
            int hashCode = (text != null ? text.hashCode() : 0) * 31;
            hashCode += this.spanSize;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ContentDescription(text=");
            sb.append(this.text);
            sb.append(", spanSize=");
            sb.append(this.spanSize);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Session heading row (view type 403) keyed by the session's short id, with a flag for whether
     * files are present and a column span.
     */
    public static final class SessionTitleItem extends ListItem {
        @NotNull
        public final String content;
        @NotNull
        public final CourseSession.SessionListModel courseSessionModel;
        public final boolean hasFile;
        public final int viewType = 403;
        public final int spanSize;

        public SessionTitleItem(@NotNull CourseSession.SessionListModel courseSessionModel, boolean hasFile, int spanSize) {
            super(null);
            this.courseSessionModel = courseSessionModel;
            this.hasFile = hasFile;
            this.spanSize = spanSize;
            this.content = courseSessionModel.shortId;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getSpanSize() {
            return spanSize;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Requires an equal session model, the same file flag and the same span.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.SessionTitleItem) {
                    ListItem.SessionTitleItem sessionTitleItem = (ListItem.SessionTitleItem) other;
                    if (Intrinsics.areEqual(this.courseSessionModel, sessionTitleItem.courseSessionModel)) {
                        if (this.hasFile == sessionTitleItem.hasFile) {
                            if (this.spanSize == sessionTitleItem.spanSize) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes (h*31 + file bit)*31 + span. Example: model hash 1, hasFile false, span 3 gives
         * 31*31+3 = 964.
         */
        public int hashCode() {
            CourseSession.SessionListModel sessionListModel = this.courseSessionModel;
            int hashCode = (sessionListModel != null ? sessionListModel.hashCode() : 0) * 31;
            boolean b = this.hasFile;
            if (b) {
                b = true;
            }
            int result = hashCode + (b ? 1 : 0);
            result = result * 31;
            result += this.spanSize;
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SessionTitle(courseSessionModel=");
            sb.append(this.courseSessionModel);
            sb.append(", hasFile=");
            sb.append(this.hasFile);
            sb.append(", spanSize=");
            sb.append(this.spanSize);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Parent for rows that stand for a file in a grid; each such row supplies a DialogState and a
     * lock flag as well as the usual key and view type.
     */
    public static abstract class FileItem extends ListItem {
        public /* synthetic */ FileItem(DefaultConstructorMarker marker) {
            super(null);
        }

        /**
         * A DialogState value that each file row supplies; the fixed row below returns the pending
         * state and the others return what they were built with.
         */
        @NotNull
        public abstract DialogState getPositionType();

        public abstract boolean isLocked();


        /**
         * Fixed file row with view type 408 and key "courseFakeFile". It never reports itself as
         * locked and always gives the pending state.
         */
        public static final class CourseFakeFileItem extends FileItem {
            /**
             * Ready-made shared row; the constructor stays public, so more rows of this kind can
             * still be created.
             */
            public static final CourseFakeFileItem instance = new CourseFakeFileItem();
            @NotNull
            public static final DialogState positionType = DialogState.PendingState.INSTANCE;

            /**
             * Holds no data, so nothing besides the parent setup happens here.
             */
            public CourseFakeFileItem() {
                super(null);
            }

            @NotNull
            @Override
            public DialogState getPositionType() {
                return positionType;
            }

            @NotNull
            @Override
            public Object getContent() {
                return "courseFakeFile";
            }

            @Override
            public int getViewType() {
                return 408;
            }

            @Override
            public boolean isLocked() {
                return false;
            }
        }


        /**
         * Note file row (view type 404) keyed by the note's short id.
         */
        public static final class NoteItem extends FileItem {
            @NotNull
            public final NoteModel noteModel;
            @NotNull
            public final DialogState positionType;
            public final boolean isLocked;
            @NotNull
            public final String content;
            public final int viewType = 404;

            /**
             * The DialogState and lock flag come from the caller; the row does not work them out
             * itself.
             */
            public NoteItem(@NotNull NoteModel noteModel, @NotNull DialogState positionType, boolean isLocked) {
                super(null);
                this.noteModel = noteModel;
                this.positionType = positionType;
                this.isLocked = isLocked;
                this.content = noteModel.shortId;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public int getViewType() {
                return viewType;
            }

            @NotNull
            @Override
            public DialogState getPositionType() {
                return this.positionType;
            }

            @Override
            public boolean isLocked() {
                return this.isLocked;
            }

            /**
             * Requires an equal note, an equal DialogState and the same lock flag; changing only
             * the lock makes a new, unequal row with the same key.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.FileItem.NoteItem) {
                        ListItem.FileItem.NoteItem noteItem = (ListItem.FileItem.NoteItem) other;
                        if (Intrinsics.areEqual(this.noteModel, noteItem.noteModel)) {
                            if (Intrinsics.areEqual(this.positionType, noteItem.positionType)) {
                                if (this.isLocked == noteItem.isLocked) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Computes ((h(note)*31 + h(state))*31) + lock bit. Example: hashes 1 and 2 with
             * locked true give 33*31+1 = 1024.
             */
            public int hashCode() {
                NoteModel noteModel = this.noteModel;
                int hashCode = (noteModel != null ? noteModel.hashCode() : 0) * 31;
                DialogState dialogState = this.positionType;
                hashCode = (hashCode + (dialogState != null ? dialogState.hashCode() : 0)) * 31;
                boolean b = this.isLocked;
                if (b) {
                    b = true;
                }
                int result = hashCode + (b ? 1 : 0);
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Note(noteModel=");
                sb.append(this.noteModel);
                // The label printed here differs from the field name positionType.
                sb.append(", positionTypesInGird=");
                sb.append(this.positionType);
                sb.append(", isLocked=");
                sb.append(this.isLocked);
                sb.append(")");
                return sb.toString();
            }
        }


        /**
         * Video file row (view type 405) keyed by the file id, also remembering which session and
         * course it came from.
         */
        public static final class VideoItem extends FileItem {
            @NotNull
            public final String sessionId;
            @NotNull
            public final DialogState positionType;
            @NotNull
            public final VideoFileModel videoFileModel;
            @NotNull
            public final String courseId;
            public final boolean isLocked;
            @NotNull
            public final String content;
            public final int viewType = 405;

            /**
             * The session and course ids are stored as given; they are not checked against the
             * video model.
             */
            public VideoItem(@NotNull VideoFileModel videoFileModel, @NotNull DialogState positionType, @NotNull String sessionId, @NotNull String courseId, boolean isLocked) {
                super(null);
                this.videoFileModel = videoFileModel;
                this.positionType = positionType;
                this.sessionId = sessionId;
                this.courseId = courseId;
                this.isLocked = isLocked;
                // Only the file id forms the key, so the same file under two sessions shares a key
                // while equals still tells the rows apart.
                this.content = videoFileModel.fileId;
            }

            @NotNull
            @Override
            public Object getContent() {
                return this.content;
            }

            @Override
            public int getViewType() {
                return viewType;
            }

            @NotNull
            @Override
            public DialogState getPositionType() {
                return this.positionType;
            }

            @Override
            public boolean isLocked() {
                return this.isLocked;
            }

            /**
             * Five checks in order: video model, DialogState, session id, course id and lock flag;
             * any difference makes the rows unequal.
             */
            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (other instanceof ListItem.FileItem.VideoItem) {
                        ListItem.FileItem.VideoItem videoItem = (ListItem.FileItem.VideoItem) other;
                        if (Intrinsics.areEqual(this.videoFileModel, videoItem.videoFileModel)) {
                            if (Intrinsics.areEqual(this.positionType, videoItem.positionType)) {
                                if (Intrinsics.areEqual(this.sessionId, videoItem.sessionId)) {
                                    if (Intrinsics.areEqual(this.courseId, videoItem.courseId)) {
                                        if (this.isLocked == videoItem.isLocked) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Folds the four object hashes left to right, multiplying by 31 after each, then adds
             * 1 when locked; any null field counts as 0.
             */
            public int hashCode() {
                VideoFileModel videoFileModel = this.videoFileModel;
                int hashCode = (videoFileModel != null ? videoFileModel.hashCode() : 0) * 31;
                DialogState dialogState = this.positionType;
                hashCode = (hashCode + (dialogState != null ? dialogState.hashCode() : 0)) * 31;
                String string = this.sessionId;
                hashCode = (hashCode + (string != null ? string.hashCode() : 0)) * 31;
                string = this.courseId;
                hashCode = (hashCode + (string != null ? string.hashCode() : 0)) * 31;
                boolean b = this.isLocked;
                if (b) {
                    b = true;
                }
                int result = hashCode + (b ? 1 : 0);
                return result;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Video(videoFileModel=");
                sb.append(this.videoFileModel);
                sb.append(", positionTypesInGird=");
                sb.append(this.positionType);
                sb.append(", sessionId=");
                sb.append(this.sessionId);
                sb.append(", courseId=");
                sb.append(this.courseId);
                sb.append(", isLocked=");
                sb.append(this.isLocked);
                sb.append(")");
                return sb.toString();
            }
        }
    }

    /**
     * Basket row (view type 406) keyed by the product's id, together with its index.
     */
    public static final class BasketItem extends ListItem {
        @NotNull
        public final String content;
        @NotNull
        public final ApiMessage.ProductResponse basketItemModel;
        public final int index;
        public final int viewType = 406;

        public BasketItem(@NotNull ApiMessage.ProductResponse basketItemModel, int index) {
            super(null);
            this.basketItemModel = basketItemModel;
            // The index is part of equality, so moving a product to another place in the basket
            // makes a new, unequal row with the same key.
            this.index = index;
            this.content = basketItemModel.id;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.BasketItem) {
                    ListItem.BasketItem basketItem = (ListItem.BasketItem) other;
                    if (Intrinsics.areEqual(this.basketItemModel, basketItem.basketItemModel)) {
                        if (this.index == basketItem.index) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hash is h*31 + index. Example: product hash 5 at index 2 gives 157.
         */
        public int hashCode() {
            ApiMessage.ProductResponse productResponse = this.basketItemModel;
            int hashCode = (productResponse != null ? productResponse.hashCode() : 0) * 31;
            hashCode += this.index;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BasketItem(basketItemModel=");
            sb.append(this.basketItemModel);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Scheduled online class row (view type 407) keyed by the class id, carrying two position
     * codes and the header info for its group.
     */
    public static final class OnlineClassItem extends ListItem {
        public final int positionTypeInSection;
        public final int sectionPositionType;
        @NotNull
        public final OnlineClassModel onlineClassModel;
        @NotNull
        public final HeaderInfoModel headerInfoModel;
        @NotNull
        public final String content;
        public final int viewType = 407;
        @NotNull
        public final String startTime;
        public final StickyHeaderItem headerItem;
        @NotNull
        public final String title;
        /**
         * Starts as the model's sessionStarted value and is mutable, but equals and hashCode
         * ignore it.
         */
        public boolean isChecked;

        public OnlineClassItem(@NotNull OnlineClassModel onlineClassModel, int positionTypeInSection, int sectionPositionType, @NotNull HeaderInfoModel headerInfoModel) {
            super(null);
            this.onlineClassModel = onlineClassModel;
            this.positionTypeInSection = positionTypeInSection;
            this.sectionPositionType = sectionPositionType;
            this.headerInfoModel = headerInfoModel;
            this.content = onlineClassModel.id;
            // Locale.US fixes the digits and pattern whatever the device locale. Example: a start
            // time of 9:05 in the evening becomes "21:05".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            String format = simpleDateFormat.format(this.onlineClassModel.startDate);
            this.startTime = format;
            this.isChecked = this.onlineClassModel.sessionStarted;
            // Builds its own sticky header from the same header info, so this row and a separately
            // built header with equal info compare equal.
            this.headerItem = new StickyHeaderItem(this.headerInfoModel);
            // Joins the course title and the class title with " - ", for example "Physics" and
            // "Week 3" give "Physics - Week 3"; these values are read once here.
            this.title = this.onlineClassModel.course.title + " - " + this.onlineClassModel.title;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Only the four constructor values are compared; the derived time, title, header row and
         * checked flag are not.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.OnlineClassItem) {
                    ListItem.OnlineClassItem onlineClassItem = (ListItem.OnlineClassItem) other;
                    if (Intrinsics.areEqual(this.onlineClassModel, onlineClassItem.onlineClassModel)) {
                        if (this.positionTypeInSection == onlineClassItem.positionTypeInSection) {
                            if (this.sectionPositionType == onlineClassItem.sectionPositionType) {
                                if (Intrinsics.areEqual(this.headerInfoModel, onlineClassItem.headerInfoModel)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes ((h(model)*31 + position)*31 + section)*31 + h(header). Example: 1, 2, 3 and 4
         * give 1026*31+4 = 31810.
         */
        public int hashCode() {
            OnlineClassModel onlineClassModel = this.onlineClassModel;
            int hashCode = (((onlineClassModel != null ? onlineClassModel.hashCode() : 0) * 31) + this.positionTypeInSection) * 31;
            hashCode += this.sectionPositionType;
            HeaderInfoModel headerInfoModelOnlineClassModel = this.headerInfoModel;
            int result = (hashCode * 31) + (headerInfoModelOnlineClassModel != null ? headerInfoModelOnlineClassModel.hashCode() : 0);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnlineClass(onlineClassModel=");
            sb.append(this.onlineClassModel);
            sb.append(", positionTypeInSection=");
            sb.append(this.positionTypeInSection);
            sb.append(", sectionPositionType=");
            sb.append(this.sectionPositionType);
            sb.append(", headerInfoModel=");
            sb.append(this.headerInfoModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Row for a single-payment history entry (view type 500), keyed by the payment's short id.
     */
    public static final class CashPaymentHistoryItem extends ListItem {
        @NotNull
        public final PaymentBase.PaymentHistory paymentModel;
        @NotNull
        public final String content;
        public final int viewType = 500;
        @NotNull
        public final String displayTitle;
        /**
         * The amount of the first paid item, read by the cash history row binding; null when
         * there is none.
         */
        public String amount;

        public CashPaymentHistoryItem(@NotNull PaymentBase.PaymentHistory paymentModel) {
            super(null);
            this.paymentModel = paymentModel;
            this.content = paymentModel.shortId;
            // Only the first paid item is read; with no items both the title and amount lookups
            // find nothing.
            PaidItemModel.History history = CollectionsKt.firstOrNull(paymentModel.payedItems);
            String title = history != null ? history.displayTitle : null;
            // A missing first item or a null title both give an empty string, so displayTitle is
            // never null.
            if (title == null) {
                title = "";
            }
            this.displayTitle = title;
            // Looks up the first item again rather than reusing the earlier result; when there is
            // none, amount is not assigned.
            PaidItemModel.History history1 = CollectionsKt.firstOrNull(this.paymentModel.payedItems);
            if (history1 != null) {
                String amount = history1.displayAmount;
                this.amount = amount;
            }
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Only the payment model is compared; displayTitle and amount are derived from it and are
         * not checked.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.CashPaymentHistoryItem) {
                    ListItem.CashPaymentHistoryItem cashPaymentHistoryItem = (ListItem.CashPaymentHistoryItem) other;
                    if (Intrinsics.areEqual(this.paymentModel, cashPaymentHistoryItem.paymentModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PaymentBase.PaymentHistory paymentHistory = this.paymentModel;
            return paymentHistory != null ? paymentHistory.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CashPaymentHistory(paymentModel=");
            sb.append(this.paymentModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Title row for a payment shown as an installment history (view type 501), keyed by the
     * payment's short id.
     */
    public static final class InstallmentHistoryTitleItem extends ListItem {
        @NotNull
        public final String content;
        @NotNull
        public final PaymentBase.PaymentHistory paymentModel;
        public final int viewType = 501;

        /**
         * Holds the same payment type as the cash history row, but with a different view type, so
         * the two are drawn with different layouts.
         */
        public InstallmentHistoryTitleItem(@NotNull PaymentBase.PaymentHistory paymentModel) {
            super(null);
            this.paymentModel = paymentModel;
            this.content = paymentModel.shortId;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Equality depends only on the payment model.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.InstallmentHistoryTitleItem) {
                    ListItem.InstallmentHistoryTitleItem installmentHistoryTitleItem = (ListItem.InstallmentHistoryTitleItem) other;
                    if (Intrinsics.areEqual(this.paymentModel, installmentHistoryTitleItem.paymentModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PaymentBase.PaymentHistory paymentHistory = this.paymentModel;
            return paymentHistory != null ? paymentHistory.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InstallmentHistoryTitle(paymentModel=");
            sb.append(this.paymentModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * One installment line (view type 502), keyed by the paid item's short id and carrying an int
     * position code.
     */
    public static final class InstallmentHistoryRowItem extends ListItem {
        @NotNull
        public final PaidItemModel.History paidItem;
        public final int positionType;
        @NotNull
        public final String content;
        public final int viewType = 502;

        public InstallmentHistoryRowItem(@NotNull PaidItemModel.History paidItem, int positionType) {
            super(null);
            this.paidItem = paidItem;
            this.positionType = positionType;
            this.content = paidItem.shortId;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Requires an equal paid item and the same position code; the same item at another
         * position is a different row.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.InstallmentHistoryRowItem) {
                    ListItem.InstallmentHistoryRowItem installmentHistoryRowItem = (ListItem.InstallmentHistoryRowItem) other;
                    if (Intrinsics.areEqual(this.paidItem, installmentHistoryRowItem.paidItem)) {
                        if (this.positionType == installmentHistoryRowItem.positionType) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hash is h(paid item)*31 + positionType.
         */
        public int hashCode() {
            PaidItemModel.History history = this.paidItem;
            int hashCode = (history != null ? history.hashCode() : 0) * 31;
            hashCode += this.positionType;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InstallmentHistoryRow(paidItem=");
            sb.append(this.paidItem);
            sb.append(", positionType=");
            sb.append(this.positionType);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Player option row (view type 600), keyed by the option's id.
     */
    public static final class PlayerOptionItem extends ListItem {
        @NotNull
        public final String content;
        @NotNull
        public final PlayerOptionModel playerOptionModel;
        public final int viewType = 600;

        public PlayerOptionItem(@NotNull PlayerOptionModel playerOptionModel) {
            super(null);
            this.playerOptionModel = playerOptionModel;
            this.content = playerOptionModel.id;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Equality depends only on the option model.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.PlayerOptionItem) {
                    ListItem.PlayerOptionItem playerOptionItem = (ListItem.PlayerOptionItem) other;
                    if (Intrinsics.areEqual(this.playerOptionModel, playerOptionItem.playerOptionModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PlayerOptionModel playerOptionModel = this.playerOptionModel;
            return playerOptionModel != null ? playerOptionModel.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PlayerOption(playerOptionModel=");
            sb.append(this.playerOptionModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Live question row (view type 601), keyed by the question's id, with a flag for whether it
     * has been answered.
     */
    public static final class LiveQuestionItem extends ListItem {
        public final boolean answered;
        @NotNull
        public final String content;
        @NotNull
        public final LiveQuestionModel question;
        public final int viewType = 601;

        public LiveQuestionItem(@NotNull LiveQuestionModel question, boolean answered) {
            super(null);
            this.question = question;
            this.answered = answered;
            this.content = question.id;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Requires an equal question and the same answered flag, so marking a question answered
         * gives an unequal row with the same key.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.LiveQuestionItem) {
                    ListItem.LiveQuestionItem liveQuestionItem = (ListItem.LiveQuestionItem) other;
                    if (Intrinsics.areEqual(this.question, liveQuestionItem.question)) {
                        if (this.answered == liveQuestionItem.answered) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hash is h(question)*31 plus 1 when answered, 0 otherwise.
         */
        public int hashCode() {
            LiveQuestionModel liveQuestionModel = this.question;
            int hashCode = (liveQuestionModel != null ? liveQuestionModel.hashCode() : 0) * 31;
            boolean b = this.answered;
            if (b) {
                b = true;
            }
            int result = hashCode + (b ? 1 : 0);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LiveQuestion(question=");
            sb.append(this.question);
            sb.append(", answered=");
            sb.append(this.answered);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Student question row (view type 602), keyed by the question's id.
     */
    public static final class StudentQuestionItem extends ListItem {
        @NotNull
        public final String content;
        @NotNull
        public final StudentQuestion studentQuestionModel;
        public final int viewType = 602;

        public StudentQuestionItem(@NotNull StudentQuestion studentQuestionModel) {
            super(null);
            this.studentQuestionModel = studentQuestionModel;
            this.content = studentQuestionModel.id;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Equality depends only on the question model.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.StudentQuestionItem) {
                    ListItem.StudentQuestionItem studentQuestionItem = (ListItem.StudentQuestionItem) other;
                    if (Intrinsics.areEqual(this.studentQuestionModel, studentQuestionItem.studentQuestionModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            StudentQuestion studentQuestion = this.studentQuestionModel;
            return studentQuestion != null ? studentQuestion.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("StudentQuestion(studentQuestionModel=");
            sb.append(this.studentQuestionModel);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Support ticket row (view type 700), keyed by the ticket's id, with an int resource looked up
     * from its department.
     */
    public static final class TicketItem extends ListItem {
        @NotNull
        public final SupportBase.SupportResponse data;
        public final int viewType = 700;
        @NotNull
        public final String content;

        /**
         * Null when no department option matches the ticket's department.
         */
        @Nullable
        public final Integer ticketIcon;

        /**
         * Scans the department list once, in order, and keeps the first option whose value equals
         * the ticket's department; the result is fixed for the life of the row.
         */
        public TicketItem(@NotNull SupportBase.SupportResponse data) {
            super(null);
            Object option;
            this.data = data;
            this.content = data.id;
            TicketUtils ticketUtils = TicketUtils.INSTANCE;
            Object match = null;
            // the department option whose value matches this ticket's department
            Iterator iterator = ((List) ticketUtils.getDepartments()).iterator();
            while (iterator.hasNext()) {
                option = iterator.next();
                // Every element is cast to DepartmentOption. The values are compared with
                // null-aware equality, so a null department matches an option whose value is also
                // null.
                if (Intrinsics.areEqual(((PickerOption.DepartmentOption) option).value, this.data.department)) {
                    match = option;
                    break;
                }
            }
            PickerOption.DepartmentOption departmentOption = (PickerOption.DepartmentOption) match;
            // The stored number is the matched option's getTitleRes value, unboxed and then boxed
            // again.
            this.ticketIcon = departmentOption != null ? Integer.valueOf(departmentOption.getTitleRes().intValue()) : null;
        }

        @NotNull
        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Only the ticket data is compared; ticketIcon comes from it and is not checked.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ListItem.TicketItem) {
                    ListItem.TicketItem ticketItem = (ListItem.TicketItem) other;
                    if (Intrinsics.areEqual(this.data, ticketItem.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hash is the ticket data's hash, or 0 when it is null.
         */
        public int hashCode() {
            SupportBase.SupportResponse supportResponse = this.data;
            return supportResponse != null ? supportResponse.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Ticket(data=");
            sb.append(this.data);
            sb.append(")");
            return sb.toString();
        }
    }
}
