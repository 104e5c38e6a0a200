package app.event;

import android.net.Uri;

import app.core.common.model.event.ListItem;
import app.model.ApplicationModel;
import app.model.Course;
import app.model.CourseSummary;
import app.model.DraftInstallment;
import app.model.NavigationModel;
import app.model.SupportBase;

import ir.belvivia.clive.data.CityModel;
import ir.belvivia.clive.data.ProvinceModel;
import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.utils.FcmUtils;

import java.util.List;

import dev.elsazo.android.widget.model.MessageState;

/**
 * [AppEvent] sealed class is dedicated to do action base on user interaction.
 */
public abstract class AppEvent {

    public AppEvent() {
    }

    /**
     * The constructor a subclass calls with a null Kotlin default-constructor marker.
     */
    public AppEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * [ReaderEvent] are to do action on an opened document.
     */
    public static abstract class ReaderEvent extends AppEvent {
        /**
         * [Close] is to close reader
         */
        public static final class Close extends ReaderEvent {
            /**
             * Event types without fields expose one shared INSTANCE. AppEvent defines no equals,
             * so events compare by identity. The implicit constructor is still public, and a
             * separately created Close would not be == INSTANCE, so code that matches on identity
             * must use INSTANCE.
             */
            public static final Close INSTANCE = new Close();
        }

        /**
         * Manage content by bookmarking current page
         */
        public static final class Bookmark extends ReaderEvent {
            public static final Bookmark INSTANCE = new Bookmark();
        }

        /**
         * [GoToPage] moves the reader to the given page
         */
        public static final class GoToPage extends ReaderEvent {
            /**
             * None of the payload-carrying events override equals or hashCode. Two GoToPage
             * objects with the same page are therefore different events to any equality check or
             * hash-based collection.
             */
            public final int page;

            public GoToPage(int page) {
                this.page = page;
            }
        }

        /**
         * [OpenDocument] opens a pdf with its title
         */
        public static final class OpenDocument extends ReaderEvent {
            public final String url;
            public final String title;

            /**
             * The argument is named pdfUrl but is stored in the field url, so readers of the event
             * use url.
             */
            public OpenDocument(String pdfUrl, String title) {

                // No constructor in this class validates its arguments. Null strings or models are
                // stored as given.
                this.url = pdfUrl;
                this.title = title;
            }
        }

        /**
         * [PlayAudio] plays the given {@link PlayingFileModel}
         */
        public static final class PlayAudio extends ReaderEvent {
            public final PlayingFileModel file;

            public PlayAudio(PlayingFileModel playingFileModel) {
                this.file = playingFileModel;
            }
        }

        /**
         * [Annotate] carries the message to annotate
         */
        public static final class Annotate extends ReaderEvent {
            /**
             * Annotate and Highlight carry the same MessageState type. Only the event class tells
             * them apart.
             */
            public final MessageState message;

            public Annotate(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [Highlight] carries the message to highlight
         */
        public static final class Highlight extends ReaderEvent {
            public final MessageState message;

            public Highlight(MessageState messageModel) {
                this.message = messageModel;
            }
        }
    }

    /**
     * [MessageEvent] to do action base on specific result
     */
    public static abstract class MessageEvent extends AppEvent {
        /**
         * [MessageSent] is to send a message and display a result
         */
        public static final class MessageSent extends MessageEvent {
            /**
             * Several families carry a MessageState this same way. The enclosing group decides
             * which handler receives it.
             */
            public final MessageState message;

            public MessageSent(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [MessageRead] is to mark messages as read
         */
        public static final class MessageRead extends MessageEvent {
            public static final MessageRead INSTANCE = new MessageRead();
        }

        /**
         * [MessageDeleted] is to delete messages
         */
        public static final class MessageDeleted extends MessageEvent {
            public final MessageState message;

            public MessageDeleted(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [TicketUpdated] carries the updated ticket
         */
        public static final class TicketUpdated extends MessageEvent {
            /**
             * Holds the SupportBase.SupportResponse reference as given.
             */
            public final SupportBase.SupportResponse ticket;

            public TicketUpdated(SupportBase.SupportResponse ticketModel) {
                this.ticket = ticketModel;
            }
        }

    }

    /**
     * [ItemEvent] to handle item click and display item on list
     */
    public static abstract class ItemEvent extends AppEvent {

        /**
         * [Loading] is used to display Loading
         */
        public static final class Loading extends ItemEvent {
            public static final Loading INSTANCE = new Loading();
        }

        /**
         * [Empty] is used to display an empty list
         */
        public static final class Empty extends ItemEvent {
            public static final Empty INSTANCE = new Empty();
        }

        /**
         * [Footer] is used to display a footer
         */
        public static final class Footer extends ItemEvent {
            public static final Footer INSTANCE = new Footer();
        }

        /**
         * [Header] is used to display with header
         */
        public static final class Header extends ItemEvent {
            public static final Header INSTANCE = new Header();
        }

        /**
         * [Retry] is used to retry loading
         */
        public static final class Retry extends ItemEvent {
            /**
             * ItemEvent.Retry shares its simple name with MediaEvent.Retry and
             * ApplicationEvent.Retry. Code that imports more than one of them must qualify the
             * name so it doesn't match the wrong family.
             */
            public static final Retry INSTANCE = new Retry();
        }

        /**
         * [Error] is used to display an error
         */
        public static final class Error extends ItemEvent {
            /**
             * Inside ItemEvent, the simple name Error refers to this class rather than
             * java.lang.Error. Code in this scope that means the JVM error type has to write it
             * fully qualified.
             */
            public static final Error INSTANCE = new Error();
        }

        /**
         * [ItemClicked] is used to pass data as a result
         */
        public static final class ItemClicked extends ItemEvent {
            /**
             * Holds the ListItem.DocumentItem reference that was clicked, not a copy. Changes to
             * that item later are visible through this event.
             */
            public final ListItem.DocumentItem row;

            public ItemClicked(ListItem.DocumentItem rowModel) {
                this.row = rowModel;
            }
        }

        /**
         * [ItemLongClicked] is used to pass data as a result
         */
        public static final class ItemLongClicked extends ItemEvent {
            public final ListItem.DocumentItem row;

            public ItemLongClicked(ListItem.DocumentItem rowModel) {
                this.row = rowModel;
            }
        }

        /**
         * [ImageShown] is used to show an image
         */
        public static final class ImageShown extends ItemEvent {
            /**
             * The Uri is stored unchanged. Nothing here checks that it points to an image or can
             * be read.
             */
            public final Uri imageUri;

            public ImageShown(Uri imageUri) {
                this.imageUri = imageUri;
            }
        }

        /**
         * [MessageShown] is used to show a message
         */
        public static final class MessageShown extends ItemEvent {
            public final MessageState message;

            public MessageShown(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [MessageHidden] is used to hide a message
         */
        public static final class MessageHidden extends ItemEvent {
            public final MessageState message;

            public MessageHidden(MessageState messageModel) {
                this.message = messageModel;
            }
        }

    }

    /**
     * [ListEvent] to do as per list action on filter, scroll, load and refresh.
     */
    public static abstract class ListEvent extends AppEvent {

        /**
         * [OpenItem] is raised as a list item clicked event.
         */
        public static final class OpenItem extends ListEvent {
            public static final OpenItem INSTANCE = new OpenItem();
        }

        /**
         * [Load] is raised to load the list
         */
        public static final class Load extends ListEvent {
            public static final Load INSTANCE = new Load();
        }

        /**
         * [Refresh] is raised as a refresh event
         */
        public static final class Refresh extends ListEvent {
            /**
             * ListEvent.Refresh and UserEvent.Refresh share a simple name, so qualify it wherever
             * both could be in scope.
             */
            public static final Refresh INSTANCE = new Refresh();
        }

        /**
         * [Scroll] is raised as a scroll event
         */
        public static final class Scroll extends ListEvent {
            public static final Scroll INSTANCE = new Scroll();
        }

        /**
         * [FilterList] is raised as a filter click event.
         */
        public static final class FilterList extends ListEvent {
            public static final FilterList INSTANCE = new FilterList();
        }

        /**
         * [SortList] is raised as a sort click event.
         */
        public static final class SortList extends ListEvent {
            public static final SortList INSTANCE = new SortList();
        }

        /**
         * [CloseList] is raised as a close click event.
         */
        public static final class CloseList extends ListEvent {
            public static final CloseList INSTANCE = new CloseList();
        }

    }

    /**
     * [SearchEvent] sealed class is dedicated to manage user typed text for searching.
     */
    public static abstract class SearchEvent extends AppEvent {

        /**
         * [Clear] is raised as a clear search field event.
         */
        public static final class Clear extends SearchEvent {
            public static final Clear INSTANCE = new Clear();
        }
    }

    /**
     * [FileEvent] to do action on files and their filter.
     */
    public static abstract class FileEvent extends AppEvent {

        /**
         * [FilterChanged] is raised as a file filter event for application.
         */
        public static final class FilterChanged extends FileEvent {
            /**
             * FileEvent.FilterChanged and PackageEvent.FilterSelected both carry a FilterModel but
             * belong to different families.
             */
            public final FilterModel filter;

            public FilterChanged(FilterModel filterModel) {
                this.filter = filterModel;
            }
        }

        /**
         * [FileOpened] is raised as an opened file event for application.
         */
        public static final class FileOpened extends FileEvent {
            public final PlayingFileModel file;

            public FileOpened(PlayingFileModel playingFileModel) {
                this.file = playingFileModel;
            }
        }
    }

    /**
     * [LinkEvent] sealed class is dedicated to manage action events.
     */
    public static abstract class LinkEvent extends AppEvent {

        /**
         * [MessageTap] is to do action on opened message
         */
        public static final class MessageTap extends LinkEvent {
            public final MessageState message;

            public MessageTap(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [MessageReply] is to do reply on specified message
         */
        public static final class MessageReply extends LinkEvent {
            public final MessageState message;

            public MessageReply(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [WebLink] is raised as web link clicked event for application.
         */
        public static final class WebLink extends LinkEvent {
            /**
             * The URL string is not parsed or validated here. An empty or malformed value is
             * passed on as is.
             */
            public final String webUrl;

            public WebLink(String webUrl) {
                this.webUrl = webUrl;
            }
        }

        /**
         * [ActionEvent] is raised as an action event for application.
         */
        public static abstract class ActionEvent extends LinkEvent {

            /**
             * [ActionEvent.Accept] is raised as an acceptance action event for application.
             */
            public static final class Accept extends ActionEvent {
                public static final Accept INSTANCE = new Accept();
            }

            /**
             * [ActionEvent.Decline] is raised as an decline action event for application.
             */
            public static final class Decline extends ActionEvent {
                public static final Decline INSTANCE = new Decline();
            }

            /**
             * [ActionEvent.Skip] is raised as an skipping action event for application.
             */
            public static final class Skip extends ActionEvent {
                public static final Skip INSTANCE = new Skip();
            }

            /**
             * [ActionEvent.Cancel] is raised as an canceling action event for application.
             */
            public static final class Cancel extends ActionEvent {
                /**
                 * ActionEvent.Cancel and MediaEvent.Cancel share a simple name. Matching on the
                 * unqualified type would only catch whichever one is imported.
                 */
                public static final Cancel INSTANCE = new Cancel();
            }

            /**
             * [ActionEvent.Pay] is raised as an payment action event for application.
             */
            public static final class Pay extends ActionEvent {
                public static final Pay INSTANCE = new Pay();
            }

            /**
             * [ActionEvent.Checkout] is raised as a checkout action event for application.
             */
            public static final class Checkout extends ActionEvent {
                public static final Checkout INSTANCE = new Checkout();
            }

            /**
             * [ActionEvent.Installment] is raised as an installment payment action event for application.
             */
            public static final class Installment extends ActionEvent {

                /**
                 * Holds the DraftInstallment reference as given.
                 */
                public final DraftInstallment installmentInfo;

                public Installment(DraftInstallment installmentInfo) {
                    this.installmentInfo = installmentInfo;
                }
            }
        }

        /**
         * [ConfirmEvent] is raised as an confirmation event for application.
         */
        public static abstract class ConfirmEvent extends LinkEvent {

            /**
             * [ConfirmEvent.Confirm] is raised as an acceptance action event for application.
             */
            public static final class Confirm extends ConfirmEvent {
                public static final Confirm INSTANCE = new Confirm();
            }
        }

    }

    /**
     * [SelectionEvent] to handle item click and display item on list
     * {@link ListItem.BasketItem} is to be used for list item click and list data
     */
    public static abstract class SelectionEvent extends AppEvent {

        /**
         * [RowChosen] is to pass selected row
         */
        public static final class RowChosen extends SelectionEvent {
            /**
             * Holds the selected BasketItem by reference, as given.
             */
            public final ListItem.BasketItem row;

            public RowChosen(ListItem.BasketItem rowModel) {
                this.row = rowModel;
            }
        }

        /**
         * [PackageChosen] is used to choose package
         */
        public static final class PackageChosen extends SelectionEvent {
            /**
             * Package and course ids are plain Strings. Nothing stops a course id from being
             * passed where a package id is expected.
             */
            public final String packageId;

            public PackageChosen(String packageId) {
                this.packageId = packageId;
            }
        }

        /**
         * [CourseChosen] is used to choose course
         */
        public static final class CourseChosen extends SelectionEvent {
            public final String courseId;

            public CourseChosen(String courseId) {
                this.courseId = courseId;
            }
        }

        /**
         * [Dismissed] is raised as a dismiss event.
         */
        public static final class Dismissed extends SelectionEvent {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        /**
         * [Closed] is raised as a close event.
         */
        public static final class Closed extends SelectionEvent {
            public static final Closed INSTANCE = new Closed();
        }

        /**
         * [Submit] is raised as on submit click event.
         */
        public static final class Submit extends SelectionEvent {
            /**
             * SelectionEvent.Submit and MediaEvent.Submit share a simple name, so qualify it when
             * both are in scope.
             */
            public static final Submit INSTANCE = new Submit();
        }

    }

    /**
     * [CourseEvent] to handle action on course play and present by clicking them
     */
    public static abstract class CourseEvent extends AppEvent {

        /**
         * [CourseOpened] is to open course
         */
        public static final class CourseOpened extends CourseEvent {
            /**
             * CourseOpened and PackageEvent.CourseSelected both carry a Course.CourseListItem but
             * belong to different families. A handler for one won't receive the other.
             */
            public final Course.CourseListItem courseModel;

            public CourseOpened(Course.CourseListItem courseModel) {
                this.courseModel = courseModel;
            }
        }

        /**
         * [CourseEnd] is to end course
         */
        public static final class CourseEnd extends CourseEvent {
            public static final CourseEnd INSTANCE = new CourseEnd();
        }

        /**
         * [CourseStart] is to start course
         */
        public static final class CourseStart extends CourseEvent {
            public static final CourseStart INSTANCE = new CourseStart();
        }

        /**
         * [CourseMessage] is for course message
         */
        public static final class CourseMessage extends CourseEvent {
            public final MessageState message;

            public CourseMessage(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [CourseNote] is for course note
         */
        public static final class CourseNote extends CourseEvent {
            public final MessageState message;

            public CourseNote(MessageState messageModel) {
                this.message = messageModel;
            }
        }
    }

    /**
     * [PackageEvent] is capable of processing tasks such as categorizing and modifying data,
     * like filters and navigation.
     */
    public static abstract class PackageEvent extends AppEvent {

        /**
         * [NavigationSelected] is raised as a navigation selected event.
         */
        public static final class NavigationSelected extends PackageEvent {
            public final NavigationModel navigationModel;

            public NavigationSelected(NavigationModel navigationModel) {
                this.navigationModel = navigationModel;
            }
        }

        /**
         * [FilterSelected] is raised as a filter selected event.
         */
        public static final class FilterSelected extends PackageEvent {
            public final FilterModel filterModel;

            public FilterSelected(FilterModel filterModel) {
                this.filterModel = filterModel;
            }
        }

        /**
         * [CourseSelected] is raised as a course selected event.
         */
        public static final class CourseSelected extends PackageEvent {
            public final Course.CourseListItem courseModel;

            public CourseSelected(Course.CourseListItem courseModel) {
                this.courseModel = courseModel;
            }
        }

        /**
         * [PackageSelected] is raised as a package selected event.
         */
        public static final class PackageSelected extends PackageEvent {
            /**
             * This field is typed CourseSummary.CourseListItem, not Course.CourseListItem. The two
             * are separate nested types, and one can't be passed for the other.
             */
            public final CourseSummary.CourseListItem packageModel;

            public PackageSelected(CourseSummary.CourseListItem packageModel) {
                this.packageModel = packageModel;
            }
        }

        /**
         * [FilterAction] is raised as a filter.
         */
        public static abstract class FilterAction extends PackageEvent {

            /**
             * [ResetFilter] is raised to reset the filter.
             */
            public static final class ResetFilter extends FilterAction {
                public static final ResetFilter INSTANCE = new ResetFilter();
            }
        }
    }

    /**
     * [CityEvent] is effects on city changed event as a result of process.
     */
    public static abstract class CityEvent extends AppEvent {

        /**
         * [CityEvent.CitySelected] is raised as a city changed event.
         */
        public static final class CitySelected extends CityEvent {
            /**
             * The city model is stored as given. Nothing here checks whether it matches the
             * province chosen through ProvinceSelected.
             */
            public final CityModel city;

            public CitySelected(CityModel cityModel) {
                this.city = cityModel;
            }
        }
    }

    /**
     * [ProvinceEvent] is effects on province changed event as a result of process.
     */
    public static abstract class ProvinceEvent extends AppEvent {

        /**
         * [ProvinceEvent.ProvinceSelected] is raised as a province changed event.
         */
        public static final class ProvinceSelected extends ProvinceEvent {
            public final ProvinceModel province;

            public ProvinceSelected(ProvinceModel provinceModel) {
                this.province = provinceModel;
            }
        }
    }

    /**
     * [MediaEvent] is to do action base on specific result.
     */
    public static abstract class MediaEvent extends AppEvent {

        /**
         * [Cancel] is raised as media cancel event for application.
         */
        public static final class Cancel extends MediaEvent {
            public static final Cancel INSTANCE = new Cancel();
        }

        /**
         * [MessageAction] is raised as media message event for application.
         */
        public static final class MessageAction extends MediaEvent {
            public final MessageState message;

            public MessageAction(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [Gallery] is raised as media gallery event for application.
         */
        public static final class Gallery extends MediaEvent {
            public static final Gallery INSTANCE = new Gallery();
        }

        /**
         * [Capture] is raised as media capture event for application.
         */
        public static final class Capture extends MediaEvent {
            public static final Capture INSTANCE = new Capture();
        }

        /**
         * [Reset] is raised as media reset event for application.
         */
        public static final class Reset extends MediaEvent {
            public static final Reset INSTANCE = new Reset();
        }

        /**
         * [Retry] is raised as media retry event for application.
         */
        public static final class Retry extends MediaEvent {
            public static final Retry INSTANCE = new Retry();
        }

        /**
         * [Submit] is raised as media submit event for application.
         */
        public static final class Submit extends MediaEvent {
            public static final Submit INSTANCE = new Submit();
        }

        /**
         * [Back] is raised as media back event for application.
         */
        public static final class Back extends MediaEvent {
            public static final Back INSTANCE = new Back();
        }

        /**
         * [ImagePicked] is raised as an imagePicked event for application.
         */
        public static final class ImagePicked extends MediaEvent {
            /**
             * The Uri is stored unchanged, and nothing here checks it.
             */
            public final Uri imageUri;

            public ImagePicked(Uri imageUri) {
                this.imageUri = imageUri;
            }
        }

        /**
         * [Filter] is raised as an filter changed for application.
         */
        public static final class Filter extends MediaEvent {
            /**
             * A free-form String. Allowed values are not checked here.
             */
            public final String filter;

            public Filter(String filter) {
                this.filter = filter;
            }
        }

        /**
         * [Sort] is raised as an sort changed for application.
         */
        public static final class Sort extends MediaEvent {
            /**
             * A free-form String. Allowed values are not checked here.
             */
            public final String sort;

            public Sort(String sort) {
                this.sort = sort;
            }
        }

        /**
         * [Search] is raised as an search changed for application.
         */
        public static final class Search extends MediaEvent {
            /**
             * Stored unchanged, with no trimming. An empty query and a null query are both
             * possible and stay different values.
             */
            public final String query;

            public Search(String query) {
                this.query = query;
            }
        }

        /**
         * [SelectProvince] is raised as an provinces select for application.
         */
        public static final class SelectProvince extends MediaEvent {
            /**
             * The id is a String taken as is. An empty or unknown id is not rejected here.
             */
            public final String provinceId;

            public SelectProvince(String provinceId) {
                this.provinceId = provinceId;
            }
        }


        /**
         * [Play] is raised as media play event for application.
         */
        public static final class Play extends MediaEvent {
            public static final Play INSTANCE = new Play();
        }
    }

    /**
     * [UserEvent] sealed class is dedicated to do action base on process result.
     */
    public static abstract class UserEvent extends AppEvent {

        /**
         * [UserLoaded] is raised as a user loaded event.
         */
        public static final class UserLoaded extends UserEvent {
            /**
             * UserLoaded and UserUpdated carry the same UserModel.Response type. Only the event
             * class tells them apart.
             */
            public final UserModel.Response user;

            public UserLoaded(UserModel.Response userModel) {
                this.user = userModel;
            }
        }

        /**
         * [UserUpdated] is raised as a user updated event.
         */
        public static final class UserUpdated extends UserEvent {
            public final UserModel.Response user;

            public UserUpdated(UserModel.Response userModel) {
                this.user = userModel;
            }
        }

        /**
         * [Login] is raised as a login event.
         */
        public static final class Login extends UserEvent {
            public static final Login INSTANCE = new Login();
        }

        /**
         * [Register] is raised as a register event.
         */
        public static final class Register extends UserEvent {
            public static final Register INSTANCE = new Register();
        }

        /**
         * [Logout] is raised as a logout event.
         */
        public static final class Logout extends UserEvent {
            public static final Logout INSTANCE = new Logout();
        }

        /**
         * [Refresh] is raised as a refresh event.
         */
        public static final class Refresh extends UserEvent {
            public static final Refresh INSTANCE = new Refresh();
        }

        /**
         * [Guest] is raised as a guest event.
         */
        public static final class Guest extends UserEvent {
            public static final Guest INSTANCE = new Guest();
        }

    }

    /**
     * [ApplicationEvent] sealed class is dedicated to manage events on applications.
     */
    public static abstract class ApplicationEvent extends AppEvent {

        /**
         * [Install] is raised as an install event for application.
         */
        public static final class Install extends ApplicationEvent {
            /**
             * Install, Update and Open all carry an ApplicationModel. Only the event class tells
             * them apart.
             */
            public final ApplicationModel application;

            public Install(ApplicationModel applicationModel) {
                this.application = applicationModel;
            }
        }

        /**
         * [Update] is raised as an update event for application.
         */
        public static final class Update extends ApplicationEvent {
            public final ApplicationModel application;

            public Update(ApplicationModel applicationModel) {
                this.application = applicationModel;
            }
        }

        /**
         * [Open] is raised as an open event for application.
         */
        public static final class Open extends ApplicationEvent {
            public final ApplicationModel application;

            public Open(ApplicationModel applicationModel) {
                this.application = applicationModel;
            }
        }

        /**
         * [Start] is raised as a start event for application.
         */
        public static final class Start extends ApplicationEvent {
            public static final Start INSTANCE = new Start();
        }

        /**
         * [Retry] is raised as a retry event for application.
         */
        public static final class Retry extends ApplicationEvent {
            public static final Retry INSTANCE = new Retry();
        }

        /**
         * [Dismiss] is raised as a dismiss event for application.
         */
        public static final class Dismiss extends ApplicationEvent {
            public static final Dismiss INSTANCE = new Dismiss();
        }
    }

    /**
     * [PaymentEvent] sealed class is dedicated to manage actions part of payments processes by customers.
     */
    public static abstract class PaymentEvent extends AppEvent {

        /**
         * [SessionPayment] is raised as payment session event.
         */
        public static final class SessionPayment extends PaymentEvent {
            /**
             * The session id is stored unchecked.
             */
            public final String sessionId;

            public SessionPayment(String sessionId) {
                this.sessionId = sessionId;
            }
        }

        /**
         * [MessagePayment] is raised with a payment message.
         */
        public static final class MessagePayment extends PaymentEvent {
            public final MessageState message;

            public MessagePayment(MessageState messageModel) {
                this.message = messageModel;
            }
        }

        /**
         * [PaymentResult] is raised as a payment result event.
         */
        public static final class PaymentResult extends PaymentEvent {
            public final String paymentId;
            public final String paidId;

            /**
             * Both ids are Strings, so swapping the arguments still compiles. The first is stored
             * as paymentId and the second as paidId.
             */
            public PaymentResult(String paymentId, String paidId) {
                this.paymentId = paymentId;
                this.paidId = paidId;
            }
        }

        /**
         * [PackagePayment] is raised as a package in course list event.
         */
        public static final class PackagePayment extends PaymentEvent {
            public final String packageId;

            public PackagePayment(String packageId) {
                this.packageId = packageId;
            }
        }

        /**
         * [CoursePayment] is raised as a course in course list event.
         */
        public static final class CoursePayment extends PaymentEvent {
            public final String courseId;

            public CoursePayment(String courseId) {
                this.courseId = courseId;
            }
        }

    }

    /**
     * [PlaybackEvent] raised by user to play files.
     */
    public static abstract class PlaybackEvent extends AppEvent {

        /**
         * [Previous] is raised to play the previous item.
         */
        public static final class Previous extends PlaybackEvent {
            public static final Previous INSTANCE = new Previous();
        }

        /**
         * [Replay] is raised to play again.
         */
        public static final class Replay extends PlaybackEvent {
            public static final Replay INSTANCE = new Replay();
        }

        /**
         * [SetTopics] carries the topics to set.
         */
        public static final class SetTopics extends PlaybackEvent {
            public final List<FcmUtils.Topic> topics;

            /**
             * Accepts a list of any Topic subtype so callers holding a narrower list type can pass
             * it without converting it first.
             */
            @SuppressWarnings("unchecked")
            public SetTopics(List<? extends FcmUtils.Topic> topics) {
                // The cast makes no copy. The field points at the same list object the caller
                // passed, so later changes to that list show up here. The cast only widens the
                // static element type from "? extends Topic" to "Topic", which is why the
                // unchecked warning is suppressed.
                this.topics = (List<FcmUtils.Topic>) topics;
            }
        }

        /**
         * [PlaySession] is raised to play a session.
         */
        public static final class PlaySession extends PlaybackEvent {
            public final String sessionId;

            public PlaySession(String sessionId) {
                this.sessionId = sessionId;
            }
        }

        /**
         * [PlayCourse] is raised to play a course.
         */
        public static final class PlayCourse extends PlaybackEvent {
            public final String courseId;

            public PlayCourse(String courseId) {
                this.courseId = courseId;
            }
        }

        /**
         * [PlayPackage] is raised to play a package.
         */
        public static final class PlayPackage extends PlaybackEvent {
            public final String packageId;

            public PlayPackage(String packageId) {
                this.packageId = packageId;
            }
        }

        /**
         * [PlayChannel] is raised to play a channel.
         */
        public static final class PlayChannel extends PlaybackEvent {
            public final String channelId;

            public PlayChannel(String channelId) {
                this.channelId = channelId;
            }
        }

        /**
         * [PlayUrl] is raised to play a url.
         */
        public static final class PlayUrl extends PlaybackEvent {
            /**
             * The URL is stored as given and is not validated.
             */
            public final String url;

            public PlayUrl(String url) {
                this.url = url;
            }
        }

        /**
         * [PlayFile] is raised to play a file.
         */
        public static final class PlayFile extends PlaybackEvent {
            public final PlayingFileModel file;

            public PlayFile(PlayingFileModel playingFileModel) {
                this.file = playingFileModel;
            }
        }

        /**
         * [Pause] is raised to pause playback.
         */
        public static final class Pause extends PlaybackEvent {
            public static final Pause INSTANCE = new Pause();
        }

        /**
         * [Stop] is raised to stop playback.
         */
        public static final class Stop extends PlaybackEvent {
            public static final Stop INSTANCE = new Stop();
        }

        /**
         * [Seek] is raised to seek playback.
         */
        public static final class Seek extends PlaybackEvent {
            public Seek(int progress) {
            }
        }

        /**
         * [Next] is raised to play the next item.
         */
        public static final class Next extends PlaybackEvent {
            public static final Next INSTANCE = new Next();
        }
    }

    /**
     * [OptionEvent] raised by user to customize settings.
     */
    public static abstract class OptionEvent extends AppEvent {

        /**
         * [OptionReset] is raised to reset the options.
         */
        public static final class OptionReset extends OptionEvent {
            public static final OptionReset INSTANCE = new OptionReset();
        }

        /**
         * [OptionCourse] is raised with a course id.
         */
        public static final class OptionCourse extends OptionEvent {
            public final String courseId;

            public OptionCourse(String courseId) {
                this.courseId = courseId;
            }
        }

        /**
         * [OptionsLoaded] carries the loaded options.
         */
        public static final class OptionsLoaded extends OptionEvent {
            public final List<ListItem.PlayerOptionItem> options;

            /**
             * Stores the caller's list reference as given, with no copy and no null check. The
             * final modifier fixes only the reference, not the list contents.
             */
            public OptionsLoaded(List<ListItem.PlayerOptionItem> options) {
                this.options = options;
            }
        }
    }

    /**
     * [AnswerEvent] raised by user to process the answers.
     */
    public static abstract class AnswerEvent extends AppEvent {

        /**
         * [AnswerSubmitted] is raised when an answer is submitted.
         */
        public static final class AnswerSubmitted extends AnswerEvent {
            public final String sessionId;
            /**
             * A plain int, so it can't be null and defaults to no sentinel. Its range is whatever
             * the caller passes, because nothing here checks it.
             */
            public final int index;
            public final String questionId;
            public final String answerId;

            /**
             * Parameter order is sessionId, questionId, index, answerId, which differs from the
             * field order above. Positional callers must follow this signature. Swapping the two
             * adjacent String ids still compiles but silently mixes them up.
             */
            public AnswerSubmitted(String sessionId, String questionId, int index, String answerId) {
                this.sessionId = sessionId;
                this.questionId = questionId;
                this.index = index;
                this.answerId = answerId;
            }
        }
    }

    /**
     * [QuestionEvent] raised by user to process the questions.
     */
    public static abstract class QuestionEvent extends AppEvent {

        /**
         * [DismissQuestion] is raised to dismiss a question.
         */
        public static final class DismissQuestion extends QuestionEvent {
            public static final DismissQuestion INSTANCE = new DismissQuestion();
        }

        /**
         * [Completed] carries the completion info.
         */
        public static final class Completed extends QuestionEvent {
            /**
             * Keeps the CompleteInfo reference passed in, unchanged.
             */
            public final PlayingFileModel.CompleteInfo info;

            public Completed(PlayingFileModel.CompleteInfo playingFileModel) {
                this.info = playingFileModel;
            }
        }

        /**
         * [MethodCall] is raised to call a method with the needed info.
         */
        public static final class MethodCall extends QuestionEvent {
            /**
             * methodName is a plain String, so a misspelt name still compiles. Any lookup by this
             * name only happens wherever the event is handled.
             */
            public final String methodName;
            public final String[] neededInfo;

            /**
             * With varargs, a call that gives no extra arguments stores an empty array, not null.
             * A call that passes an existing String[] stores that same array, and no copy is made,
             * so the caller can still change its elements.
             */
            public MethodCall(String methodName, String... neededInfo) {
                this.methodName = methodName;
                this.neededInfo = neededInfo;
            }
        }

        /**
         * [OpenLink] is raised to open a link.
         */
        public static final class OpenLink extends QuestionEvent {
            /**
             * The URL is stored as given and is not validated.
             */
            public final String url;

            public OpenLink(String url) {
                this.url = url;
            }
        }

        /**
         * [SkipQuestion] is raised to skip a question.
         */
        public static final class SkipQuestion extends QuestionEvent {
            public static final SkipQuestion INSTANCE = new SkipQuestion();
        }

        /**
         * [InfoProvided] carries the provided info.
         */
        public static final class InfoProvided extends QuestionEvent {
            public final String[] neededInfo;

            /**
             * Same varargs rule as MethodCall: no arguments gives an empty array, and a passed
             * array is kept by reference.
             */
            public InfoProvided(String... neededInfo) {
                this.neededInfo = neededInfo;
            }
        }

        /**
         * [InfoRequired] carries the required info.
         */
        public static final class InfoRequired extends QuestionEvent {
            public final String[] neededInfo;

            /**
             * Same varargs rule as MethodCall: no arguments gives an empty array, and a passed
             * array is kept by reference.
             */
            public InfoRequired(String... neededInfo) {
                this.neededInfo = neededInfo;
            }
        }

        /**
         * [QuestionAsked] is raised when a question is asked.
         */
        public static final class QuestionAsked extends QuestionEvent {
            /**
             * Both constructor arguments are Strings in the order question, then sessionId.
             * Swapping them still compiles.
             */
            public final String question;
            public final String sessionId;

            public QuestionAsked(String question, String sessionId) {
                this.question = question;
                this.sessionId = sessionId;
            }
        }

        /**
         * [QuestionAnswered] is raised when a question is answered.
         */
        public static final class QuestionAnswered extends QuestionEvent {
            public final String sessionId;
            public final String questionId;
            public final String answerId;

            /**
             * The arguments are sessionId, questionId, answerId, all Strings, so positional order
             * is the only guard against mixing them up.
             */
            public QuestionAnswered(String sessionId, String questionId, String answerId) {
                this.sessionId = sessionId;
                this.questionId = questionId;
                this.answerId = answerId;
            }
        }
    }

    /**
     * [AcknowledgeEvent] raised to acknowledge a result.
     */
    public abstract static class AcknowledgeEvent extends AppEvent {

        /**
         * [Acknowledge] is raised as an acknowledgement.
         */
        public static final class Acknowledge extends AcknowledgeEvent {
            public static final Acknowledge INSTANCE = new Acknowledge();
        }
    }

    /**
     * [Basket] events of the basket screen.
     */
    public abstract static class Basket extends AppEvent {

        /**
         * [FinalizeClicked] is raised when the basket is to be checked out.
         */
        public static final class FinalizeClicked extends Basket {
            public static final FinalizeClicked INSTANCE = new FinalizeClicked();
        }
    }

    /**
     * [MyClasses] events of the user's classes list.
     */
    public abstract static class MyClasses extends AppEvent {

        /**
         * [Navigation] moves away from the list.
         */
        public abstract static class Navigation extends MyClasses {

            /**
             * [ToStore] opens the store.
             */
            public static final class ToStore extends Navigation {
                public static final ToStore INSTANCE = new ToStore();
            }
        }
    }
}
