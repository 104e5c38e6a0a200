// Stand-in for the app's REST backend, which can't be had: users, sign-in, profile, documents, tickets.
package standin.backend;

import static standin.backend.Reply.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users by msisdn, one-time codes, active sessions (at most config.maxActiveSession per user; a
 * sign-in past it gets a pending token that only access-token/revive accepts), and each user's
 * documents and tickets. JSON names as in ir.belvivia.clive.data.UserModel.Response,
 * app.model.RequestBase.ClientInfo, ApiMessage2.Response and SupportBase.SupportResponse.
 */
final class Accounts {
    static final String INCOMPLETE = "incompleteRegistration";
    static final Set<String> DEPARTMENTS = Set.of("financial", "content", "management", "support", "technical");
    private static final long OTP_LIFETIME = 5 * 60_000L;

    private final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    /** Active sessions by token. */
    final Map<String, Login> sessions = new LinkedHashMap<>();
    /** Sign-ins waiting for other sessions to be closed, by token. */
    final Map<String, Login> pending = new HashMap<>();
    private int counter;

    static final class User {
        String id;
        String msisdn;
        String nationalCode;
        String name;
        String family;
        String fatherName;
        String gender;
        String grade;
        String field;
        Boolean kunkorContestant = false;
        String address;
        String telephone;
        String provinceId;
        String cityId;
        String avatar;
        byte[] avatarBytes;
        String flag = INCOMPLETE;
        String notificationToken;
        final List<JsonObject> documents = new ArrayList<>();
        final Map<String, byte[]> documentFiles = new HashMap<>();
        final List<JsonObject> tickets = new ArrayList<>();
    }

    static final class Login {
        String key;
        String token;
        User user;
        JsonObject device;
    }

    private record Otp(String code, String reference, long expiresAt) {
    }

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    String next(String prefix) {
        return prefix + (++counter);
    }

    User user(String msisdn) {
        return users.get(msisdn);
    }

    User userById(String id) {
        return users.values().stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    byte[] documentFile(String id) {
        return users.values().stream().map(u -> u.documentFiles.get(id)).filter(f -> f != null).findFirst().orElse(null);
    }

    String lastOtp(String msisdn) {
        return lastOtps.get(msisdn);
    }

    /** POST /authentication/otp {msisdn} -> {reference} */
    JsonObject requestOtp(JsonObject body) {
        String msisdn = string(body, "msisdn");
        if (msisdn == null || !msisdn.matches("\\+?\\d{10,13}")) {
            throw Reply.badRequest("The phone number is not valid.");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < catalogue.config.otpLength; i++) {
            code.append(random.nextInt(10));
        }
        Otp otp = new Otp(code.toString(), token(9), System.currentTimeMillis() + OTP_LIFETIME);
        otps.put(msisdn, otp);
        lastOtps.put(msisdn, otp.code);
        System.out.println("[standin backend] OTP for " + msisdn + ": " + otp.code);
        return obj("reference", otp.reference);
    }

    /**
     * POST /authentication/access-token {issuerDevice, msisdn, otp, otpReference}: checks the code and
     * signs the user in (a new user gets the incompleteRegistration flag). The Login is active, or
     * pending when the user already has maxActiveSession sessions.
     */
    Login signIn(JsonObject body) {
        String msisdn = string(body, "msisdn");
        Otp otp = msisdn == null ? null : otps.get(msisdn);
        if (otp == null || otp.expiresAt < System.currentTimeMillis() || !otp.code.equals(string(body, "otp"))
                || !otp.reference.equals(string(body, "otpReference"))) {
            throw Reply.fail(400, "The code is not correct.", "InvalidOtp");
        }
        otps.remove(msisdn);
        User user = users.computeIfAbsent(msisdn, m -> {
            User u = new User();
            u.id = next("u-");
            u.msisdn = m;
            return u;
        });
        Login login = new Login();
        login.key = next("session-");
        login.token = token(24);
        login.user = user;
        login.device = body.has("issuerDevice") && body.get("issuerDevice").isJsonObject()
                ? body.getAsJsonObject("issuerDevice") : new JsonObject();
        if (active(user).size() < catalogue.config.maxActiveSession) {
            sessions.put(login.token, login);
        } else {
            pending.put(login.token, login);
        }
        return login;
    }

    /** POST /authentication/access-token/revive {msisdn, sessions[{key,listKey}]} with the pending token. */
    Login revive(String token, JsonObject body) {
        Login login = token == null ? null : pending.get(token);
        if (login == null) {
            throw Reply.unauthorized();
        }
        if (!login.user.msisdn.equals(string(body, "msisdn"))) {
            throw Reply.badRequest("The phone number does not match.");
        }
        JsonArray keys = body.has("sessions") && body.get("sessions").isJsonArray() ? body.getAsJsonArray("sessions")
                : new JsonArray();
        for (JsonElement element : keys) {
            String key = string(element.getAsJsonObject(), "key");
            sessions.values().removeIf(s -> s.user == login.user && s.key.equals(key));
        }
        if (active(login.user).size() < catalogue.config.maxActiveSession) {
            pending.remove(token);
            sessions.put(token, login);
        }
        return login;
    }

    boolean isActive(Login login) {
        return sessions.get(login.token) == login;
    }

    List<Login> active(User user) {
        return sessions.values().stream().filter(s -> s.user == user).toList();
    }

    /** RequestAccessTokenDataModel: token, user, otherSessions (only while pending), maxActiveSession. */
    JsonObject tokenData(Login login) {
        JsonArray others = new JsonArray();
        if (!isActive(login)) {
            for (Login other : active(login.user)) {
                JsonObject device = other.device;
                others.add(obj("device", obj("id", string(device, "uniqueIdentifier"), "model", string(device, "model"),
                        "brand", string(device, "brand"), "platform", string(device, "platform")),
                        "key", other.key, "listKey", "list-" + other.key, "country", "IR", "ip", "127.0.0.1",
                        "userId", other.user.id));
            }
        }
        return obj("token", login.token, "user", userJson(login.user), "otherSessions", others, "maxActiveSession",
                catalogue.config.maxActiveSession);
    }

    /** UserModel.Response; flag is "" once the profile is complete. */
    JsonObject userJson(User user) {
        Catalogue.Province province = catalogue.province(user.provinceId);
        Catalogue.City city = catalogue.city(province, user.cityId);
        return obj("id", user.id, "msisdn", user.msisdn, "nationalCode", user.nationalCode, "name", user.name,
                "family", user.family, "fatherName", user.fatherName, "gender", user.gender, "grade", user.grade,
                "field", user.field, "kunkorContestant", user.kunkorContestant, "address", user.address,
                "telephone", user.telephone, "status", "active", "flag", user.flag, "avatar", user.avatar,
                "province", province == null ? null : obj("id", province.id, "name", province.name),
                "city", city == null ? null : obj("id", city.id, "name", city.name));
    }

    /** PUT /students/_self: fields of UserModel.RequestBody; the flag clears once the profile is whole. */
    JsonObject updateProfile(User user, JsonObject body) {
        String provinceId = string(body, "provinceId");
        String cityId = string(body, "cityId");
        if (provinceId != null && catalogue.province(provinceId) == null) {
            throw Reply.badRequest("Please choose a province from the list.");
        }
        if (cityId != null && catalogue.city(catalogue.province(provinceId != null ? provinceId : user.provinceId), cityId) == null) {
            throw Reply.badRequest("Please choose a city of the province.");
        }
        String nationalCode = string(body, "nationalCode");
        if (nationalCode != null && !nationalCode.isEmpty() && !nationalCode.matches("\\d{10}")) {
            throw Reply.badRequest("The national code must have 10 digits.");
        }
        user.nationalCode = pick(nationalCode, user.nationalCode);
        user.name = pick(string(body, "name"), user.name);
        user.family = pick(string(body, "family"), user.family);
        user.fatherName = pick(string(body, "fatherName"), user.fatherName);
        user.gender = pick(string(body, "gender"), user.gender);
        user.grade = pick(string(body, "grade"), user.grade);
        user.field = pick(string(body, "field"), user.field);
        user.address = pick(string(body, "address"), user.address);
        user.telephone = pick(string(body, "telephone"), user.telephone);
        if (body.has("kunkorContestant") && !body.get("kunkorContestant").isJsonNull()) {
            user.kunkorContestant = body.get("kunkorContestant").getAsBoolean();
        }
        if (provinceId != null && !provinceId.equals(user.provinceId)) {
            user.cityId = null;
        }
        user.provinceId = pick(provinceId, user.provinceId);
        user.cityId = pick(cityId, user.cityId);
        boolean whole = filled(user.name) && filled(user.family) && filled(user.gender) && filled(user.grade)
                && filled(user.field) && filled(user.provinceId) && filled(user.cityId);
        if (whole) {
            user.flag = "";
        }
        return userJson(user);
    }

    /** POST /students/_self/documents (file, type): one document per type, a new upload replaces it. */
    JsonObject addDocument(User user, String type, byte[] file) {
        String title = type == null ? null : catalogue.documentTypes.get(type);
        if (title == null) {
            throw Reply.badRequest("Unknown document type.");
        }
        if (file == null || file.length == 0) {
            throw Reply.badRequest("Please choose a file.");
        }
        user.documents.removeIf(d -> d.get("type").getAsString().equals(type));
        String id = next("doc-");
        user.documentFiles.put(id, file);
        JsonObject document = obj("id", id, "title", title, "type", type, "status", "pending", "description",
                "Waiting for review", "path", catalogue.url("media/documents/" + id));
        user.documents.add(document);
        return document;
    }

    void deleteDocument(User user, String id) {
        if (!user.documents.removeIf(d -> d.get("id").getAsString().equals(id))) {
            throw Reply.notFound("The document");
        }
        user.documentFiles.remove(id);
    }

    /** POST tickets {title, department, body}: SupportBase.SupportResponse, newest first. */
    JsonObject addTicket(User user, JsonObject body) {
        String title = string(body, "title");
        String department = string(body, "department");
        String text = string(body, "body");
        if (!filled(title) || !filled(text)) {
            throw Reply.badRequest("Please write a title and a message.");
        }
        if (!DEPARTMENTS.contains(department)) {
            throw Reply.badRequest("Please choose a department.");
        }
        JsonObject ticket = obj("id", next("ticket-"), "title", title, "department", department, "body", text,
                "status", "pending", "displayDate", Reply.dateText(System.currentTimeMillis()));
        user.tickets.add(0, ticket);
        return ticket;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String pick(String value, String old) {
        return value != null ? value : old;
    }

    private static boolean filled(String s) {
        return s != null && !s.isBlank();
    }
}
