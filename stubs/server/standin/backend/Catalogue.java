// Stand-in for the app's REST backend, which can't be had: the catalogue read from catalogue.json.
package standin.backend;

import static standin.backend.Reply.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Teachers, courses with sessions, packages, promotions, provinces, codes and instalment plans, and
 * their JSON shapes as the app's models name them (app.model.Course, CourseSession, CourseSummary,
 * Teacher, Promotion; app.data.model.OnlineClassModel). Session times are minutes from the start.
 */
final class Catalogue {
    static final String DATA_FILE = "stubs/server/standin/backend/catalogue.json";

    Config config;
    List<Teacher> teachers;
    List<Course> courses;
    List<Pack> packages;
    List<JsonObject> promotions;
    List<String> tvChannels;
    List<Province> provinces;
    Codes codes;
    Installment installment;
    Map<String, String> documentTypes;

    transient String base;

    static final class Config {
        int otpLength;
        String supportUrl;
        int maxActiveSession;
        JsonArray fields;
        JsonArray grades;
        Update update;
    }

    static final class Update {
        String title;
        String message;
        int currentVersion;
        int minVersion;
        int minVersionWifi;
        String link;
    }

    static final class Teacher {
        String shortId;
        String name;
    }

    static final class Course {
        String shortId;
        String title;
        String teacher;
        List<String> grades;
        List<String> fields;
        long price;
        int percentageDiscount;
        String schedule;
        String description;
        List<Session> sessions;
    }

    static final class Session {
        String shortId;
        String title;
        String description;
        long startOffsetMinutes;
        int durationMinutes;
        boolean free;
        List<Note> notes;
        List<VideoFile> videoFiles;
        transient Course course;
        transient int number;
        transient long startAt;

        long endAt() {
            return startAt + durationMinutes * 60_000L;
        }
    }

    static final class Note {
        String shortId;
        String title;
    }

    static final class VideoFile {
        String fileId;
        String title;
        String duration;
    }

    static final class Pack {
        String shortId;
        String title;
        String upperTitle;
        String description;
        List<String> courses;
        long price;
        int percentageDiscount;
    }

    static final class Province {
        String id;
        String name;
        List<City> cities;
    }

    static final class City {
        String id;
        String name;
    }

    static final class Code {
        String code;
        int percent;
        long amount;
    }

    static final class Codes {
        List<Code> discount;
        List<Code> redeem;
        List<Code> introduce;
    }

    static final class Installment {
        long minTotal;
        String title;
        String description;
        List<Plan> plans;
    }

    static final class Plan {
        String id;
        String title;
        int count;
    }

    /** Reads the data file from the classpath, else from the given path (relative to the working directory). */
    static Catalogue load(Path file, long startMillis) throws IOException {
        Catalogue catalogue;
        InputStream resource = file == null ? Catalogue.class.getResourceAsStream("catalogue.json") : null;
        try (Reader reader = resource != null ? new InputStreamReader(resource, StandardCharsets.UTF_8)
                : Files.newBufferedReader(file != null ? file : Path.of(DATA_FILE), StandardCharsets.UTF_8)) {
            catalogue = Reply.GSON.fromJson(reader, Catalogue.class);
        }
        long minute = startMillis - startMillis % 60_000L;
        for (Course course : catalogue.courses) {
            int number = 1;
            for (Session session : course.sessions) {
                session.course = course;
                session.number = number++;
                session.startAt = minute + session.startOffsetMinutes * 60_000L;
            }
        }
        return catalogue;
    }

    /** Relative URLs of the data file and of the served files resolve against the server's base URL. */
    String url(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    Course course(String id) {
        return courses.stream().filter(c -> c.shortId.equals(id)).findFirst().orElse(null);
    }

    Pack pack(String id) {
        return packages.stream().filter(p -> p.shortId.equals(id)).findFirst().orElse(null);
    }

    Session session(String id) {
        for (Course course : courses) {
            for (Session session : course.sessions) {
                if (session.shortId.equals(id)) {
                    return session;
                }
            }
        }
        return null;
    }

    Note note(String id) {
        for (Course course : courses) {
            for (Session session : course.sessions) {
                for (Note note : session.notes) {
                    if (note.shortId.equals(id)) {
                        return note;
                    }
                }
            }
        }
        return null;
    }

    Province province(String id) {
        return provinces.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    City city(Province province, String id) {
        return province == null ? null : province.cities.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Teacher teacher(String id) {
        return teachers.stream().filter(t -> t.shortId.equals(id)).findFirst().orElse(null);
    }

    static long discount(long price, int percent) {
        return price * percent / 100;
    }

    /** The bundles/online-courses filters: query (title or teacher), grade and field keys. */
    Predicate<Course> filter(String query, String grade, String field) {
        return course -> {
            if (query != null && !query.isBlank()) {
                String q = query.trim().toLowerCase(Locale.ROOT);
                Teacher teacher = teacher(course.teacher);
                if (!course.title.toLowerCase(Locale.ROOT).contains(q)
                        && (teacher == null || !teacher.name.toLowerCase(Locale.ROOT).contains(q))) {
                    return false;
                }
            }
            return (grade == null || grade.isEmpty() || course.grades.contains(grade))
                    && (field == null || field.isEmpty() || course.fields.contains(field));
        };
    }

    JsonObject teacherJson(String id) {
        Teacher teacher = teacher(id);
        return teacher == null ? null
                : obj("shortId", teacher.shortId, "name", teacher.name, "avatar", image(teacher.shortId));
    }

    String image(String id) {
        return url("media/images/" + id + ".png");
    }

    /** app.model.Course.CourseListItem */
    JsonObject courseItem(Course course) {
        long effective = course.price - discount(course.price, course.percentageDiscount);
        return obj("shortId", course.shortId, "title", course.title, "coverImage", image(course.shortId + "-cover"),
                "thumbnailImage", image(course.shortId), "percentageDiscount", course.percentageDiscount,
                "percentageDiscountText", course.percentageDiscount > 0 ? course.percentageDiscount + "%" : "",
                "price", course.price, "effectivePriceText", Reply.money(effective), "teacher", teacherJson(course.teacher));
    }

    /** app.model.Course.CourseDetail; flag carries "hasAccess" for a bought course. */
    JsonObject courseDetail(Course course, boolean hasAccess, long now) {
        JsonObject detail = courseItem(course);
        detail.addProperty("description", course.description);
        detail.addProperty("courseSchedulersTxt", course.schedule);
        detail.addProperty("flag", hasAccess ? "hasAccess" : "");
        JsonArray sessions = new JsonArray();
        course.sessions.forEach(s -> sessions.add(session(s, now)));
        detail.add("courseSessions", sessions);
        return detail;
    }

    /** app.model.CourseSession.SessionListModel; flag tells upcoming, live or finished. */
    JsonObject session(Session session, long now) {
        JsonArray notes = new JsonArray();
        for (Note note : session.notes) {
            notes.add(obj("shortId", note.shortId, "sessionId", session.shortId, "title", note.title,
                    "filePath", url("media/notes/" + note.shortId + ".pdf")));
        }
        JsonArray videos = new JsonArray();
        for (VideoFile file : session.videoFiles) {
            videos.add(obj("fileId", file.fileId, "title", file.title, "duration", file.duration,
                    "coverImage", image(file.fileId)));
        }
        String state = now < session.startAt ? "upcoming" : now < session.endAt() ? "live" : "finished";
        return obj("shortId", session.shortId, "title", session.title, "description", session.description,
                "startAtText", Reply.dateText(session.startAt), "startAt", Reply.date(session.startAt),
                "freeSession", session.free, "sessionNumber", session.number, "flag", state, "notes", notes,
                "videoFiles", videos);
    }

    /** app.model.CourseSession.SessionDetailModel: the session with its course. */
    JsonObject sessionDetail(Session session, boolean hasAccess, long now) {
        JsonObject detail = session(session, now);
        JsonObject course = courseItem(session.course);
        course.addProperty("flag", hasAccess ? "hasAccess" : "");
        detail.add("course", course);
        return detail;
    }

    /** The package keys of app.model.CourseSummary. */
    JsonObject packageItem(Pack pack) {
        long effective = pack.price - discount(pack.price, pack.percentageDiscount);
        return obj("shortId", pack.shortId, "thumbnailImage", image(pack.shortId), "coverImage",
                image(pack.shortId + "-cover"), "title", pack.title, "description", pack.description,
                "upperTitle", pack.upperTitle, "price", pack.price, "effectivePriceText", Reply.money(effective),
                "percentageDiscountText", pack.percentageDiscount > 0 ? pack.percentageDiscount + "%" : "",
                "percentageDiscount", pack.percentageDiscount);
    }

    /** app.model.CourseSummary.CourseDetail */
    JsonObject packageDetail(Pack pack, boolean hasAccess) {
        JsonObject detail = packageItem(pack);
        detail.addProperty("flag", hasAccess ? "hasAccess" : "");
        JsonArray list = new JsonArray();
        pack.courses.forEach(id -> list.add(courseItem(course(id))));
        detail.add("courses", list);
        return detail;
    }

    /** app.model.Promotion; relative resource URLs made absolute. */
    JsonObject promotion(JsonObject promotion) {
        JsonObject copy = promotion.deepCopy();
        copy.addProperty("image", image(copy.get("id").getAsString()));
        JsonObject navigation = copy.getAsJsonObject("navigation");
        if (navigation != null && navigation.has("resourceUrl")) {
            navigation.addProperty("resourceUrl", url(navigation.get("resourceUrl").getAsString()));
        }
        return copy;
    }

    /**
     * app.data.model.OnlineClassSectionModel list: sessions from today on, by start time, one section
     * per day.
     */
    List<JsonObject> onlineDays(Predicate<Course> filter, long now) {
        long today = midnight(now);
        List<Session> sessions = new ArrayList<>();
        courses.stream().filter(filter).forEach(c -> c.sessions.stream().filter(s -> s.startAt >= today).forEach(sessions::add));
        sessions.sort((a, b) -> Long.compare(a.startAt, b.startAt));
        Map<Long, JsonArray> days = new LinkedHashMap<>();
        for (Session s : sessions) {
            days.computeIfAbsent(midnight(s.startAt), d -> new JsonArray()).add(obj("shortId", s.shortId, "title",
                    s.title, "startAt", Reply.date(s.startAt), "sessionNumber", s.number, "sessionStarted",
                    now >= s.startAt, "durationText", s.durationMinutes + " min", "course", courseItem(s.course)));
        }
        List<JsonObject> sections = new ArrayList<>();
        days.forEach((day, list) -> {
            long days1 = Math.round((day - today) / 86_400_000.0);
            String title = days1 == 0 ? "Today" : days1 == 1 ? "Tomorrow"
                    : new SimpleDateFormat("EEEE d MMMM", Locale.ENGLISH).format(new Date(day));
            sections.add(obj("date", Reply.date(day), "title", title, "sessions", list));
        });
        return sections;
    }

    static long midnight(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    Code code(List<Code> list, String code) {
        return list.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }
}
