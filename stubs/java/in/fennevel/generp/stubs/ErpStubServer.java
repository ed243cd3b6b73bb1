// Stand-in for the company ERP HTTP API (the /ci/app/ paths of services/ApiInterface.kt), used by the
// tests and by the README start command: JDK HttpServer + Gson, state in memory, seeded from erp-data.json.
package in.fennevel.generp.stubs;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.lang.reflect.Type;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.regex.*;

public class ErpStubServer {

    private static final String PREFIX = "/ci/app/";
    private static final String LATE_AFTER = "09:30";
    private static final Set<String> CLOSED = Set.of("completed", "closed");
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    private static final Type LIST_OF_MAPS = new TypeToken<List<Map<String, Object>>>() {}.getType();

    // Fields of each answer and item, named as in the app's models (numbers, arrays and nested objects by name).
    private static final String STATUS = "emp_id session_id emp_name profile_pic att_status att_status_msg";
    private static final String PROFILE = "profile_pic emp_name email_id company branch_name designation emp_id mobile_no";
    private static final String ATTENDANCE = "late_penalties intime inlocation outlocation outtime date att_status att_history";
    private static final String TECHNICIAN = "avg_rating pending_complaints today_visits this_months_visits list complaint_details";
    private static final String GENERATOR = "gen_id aname emodel spname mob1 mob2 mail cname engine_no date_of_engine_sale alt_no"
            + " btry_no dg_set_no state district address disp_date cmsng_date status next_service list";
    private static final String INVENTORY = "part_data";
    private static final String GEN_COMPLAINT = "comp_id comp_type comp_status comp_regdate tech_name";
    private static final String TECH_COMPLAINT = "complaint_id company_name product_name complaint_category comp_reg_datetime"
            + " address loc mobile_no generator_id acc_name comp_id comp_type comp_status comp_regdate tech_name id emp_id"
            + " in_time out_time feedback type date fsr_no fsr_ext running_hrs time ename";
    private static final String DETAILS = "id oem_pem_name acc_id product_id gen_hash_id engine_model alt engine_no alt_no inv_no"
            + " dg_set_no btry_no state district address branch_id sales_emp_id disp_date cmsng_date date_of_engine_sale pdi_date"
            + " wrnty_expiry_date next_service date extra status emp_id is_suspense loc temp_loc cname mob1 mob2 mail aname"
            + " emodel spname complaint_id opened_date complaint_type complaint_category complaint_desc date_of_supply";
    private static final String PART = "id product_code project sub_group vendor_1 vendor_2 vendor_code prod_name prod_desc"
            + " hsn_code units works_msl created_by datetime msl remaining_quantity branch_name";
    private static final Set<String> NUMBERS = Set.of("error", "session_exists", "att_status", "avg_rating",
            "pending_complaints", "today_visits", "this_months_visits");

    private interface Action { void answer(JsonObject a, Map<String, String> f, JsonObject emp); }
    private record Route(String fields, Action action) {}

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<Map<String, Object>> locations = new ArrayList<>(), logs = new ArrayList<>(), fsrFiles = new ArrayList<>();
    private JsonArray employees, generators, complaints, followups, parts, attendance;
    private HttpServer server;

    private ErpStubServer() {
        on("auth/login", STATUS, (a, f, e) -> login(a, f));
        on("home/emp_dashboard", STATUS, (a, f, e) -> status(a, e, f.get("session_id")));
        on("home/get_session_det", STATUS, (a, f, e) -> status(a, e, f.get("session_id")));
        on("home/log_upload", STATUS, this::logUpload);
        on("home/emp_profile", PROFILE, (a, f, e) -> fill(a, e));
        on("home/logout", PROFILE, (a, f, e) -> {
            fill(a, e);
            sessions.remove(f.get("session_id"));
        });
        on("home/attendance_dashboard", ATTENDANCE, (a, f, e) -> attendance(a, e, today()));
        on("home/attendance_day_det", ATTENDANCE, this::dayDetails);
        on("home/attendance_check_in", ATTENDANCE, this::checkIn);
        on("home/attendance_check_out", ATTENDANCE, this::checkOut);
        on("home/attendance_live_location_update", ATTENDANCE, this::liveLocation);
        on("home/technician_dashboard", TECHNICIAN, (a, f, e) -> {});
        on("home/technician_pending_complaints", TECHNICIAN, (a, f, e) -> pending(s(e, "emp_id")).forEach(c -> list(a).add(row(c, null))));
        on("home/technician_todays_visits", TECHNICIAN, (a, f, e) -> visits(s(e, "emp_id"), today()).forEach(v -> list(a).add(row(null, v))));
        on("home/technician_monthly_visits", TECHNICIAN, (a, f, e) -> visits(s(e, "emp_id"), month()).forEach(v -> list(a).add(row(null, v))));
        on("home/technician_complaint_details", TECHNICIAN, this::complaintDetails);
        on("home/technician_complaint_followup_list", TECHNICIAN, this::followUpList);
        on("home/technician_update_visit", TECHNICIAN, this::updateVisit);
        on("home/technician_nearby_generators", TECHNICIAN, this::nearbyGenerators);
        on("home/technician_generator_details", GENERATOR, (a, f, e) -> generator(a, findGenerator(f.get("gen_id"))));
        on("home/gen_tracker_generator_details", GENERATOR, (a, f, e) -> generator(a, findGenerator(f.get("gen_hash_id"))));
        on("home/gen_tracker_generator_complaints_list", GENERATOR, (a, f, e) -> generator(a, findGenerator(f.get("gen_id"))));
        on("home/gen_tracker_register_complaint", GENERATOR, this::registerComplaint);
        on("home/gen_tracker_tag_generator", GENERATOR, this::tagGenerator);
        on("home/gen_tracker_tag_location", GENERATOR, this::tagLocation);
        on("home/inventory_part_details", INVENTORY, (a, f, e) -> part(a, findPart(f.get("part_id")), e));
        on("home/inventory_update_stock", INVENTORY, this::updateStock);
    }

    private void on(String path, String fields, Action action) { routes.put(path, new Route(fields, action)); }

    /** Starts the stub on 127.0.0.1; port 0 picks a free port. */
    public static ErpStubServer start(int port) {
        try {
            ErpStubServer stub = new ErpStubServer();
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            stub.server.createContext(PREFIX, stub::serve);
            stub.reset();
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX; }

    public void stop() { server.stop(0); }

    /** Reloads the seed data ("days_ago" becomes a date before today) and drops sessions and stored uploads. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(ErpStubServer.class.getResourceAsStream("/erp-data.json"), UTF_8)) {
            JsonObject seed = gson.fromJson(r, JsonObject.class);
            for (String key : seed.keySet()) {
                for (JsonObject o : where(seed.getAsJsonArray(key), null, null)) {
                    if (o.has("days_ago")) o.addProperty("date", LocalDate.now().minusDays(o.get("days_ago").getAsLong()).toString());
                    if (o.has("profile_pic")) o.addProperty("profile_pic", baseUrl() + s(o, "profile_pic"));
                }
            }
            employees = seed.getAsJsonArray("employees");
            generators = seed.getAsJsonArray("generators");
            complaints = seed.getAsJsonArray("complaints");
            followups = seed.getAsJsonArray("followups");
            parts = seed.getAsJsonArray("parts");
            attendance = seed.getAsJsonArray("attendance");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        locations.clear();
        logs.clear();
        fsrFiles.clear();
    }

    // For tests: what the app sent that no API path reads back (the positions sent at check-in/out, among others).
    public synchronized List<Map<String, Object>> locations() { return new ArrayList<>(locations); }
    public synchronized List<Map<String, Object>> logs() { return new ArrayList<>(logs); }
    public synchronized List<Map<String, Object>> fsrFiles() { return new ArrayList<>(fsrFiles); }
    public synchronized List<Map<String, Object>> attendance() { return gson.fromJson(attendance, LIST_OF_MAPS); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8085).baseUrl());
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        Route route = routes.get(path);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (path.equals("assets/profile.png")) {
                type = "image/png";
                body = Base64.getDecoder().decode(PNG);
            } else if (route == null) {
                code = 404;
                body = "{\"error\":1,\"message\":\"Not found\"}".getBytes(UTF_8);
            } else {
                body = gson.toJson(answer(path, route, form(ex))).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Every path but login needs a live session of the posted emp_id; otherwise session_exists stays 0. */
    private JsonObject answer(String path, Route route, Map<String, String> f) {
        JsonObject a = blank("error session_exists message " + route.fields());
        String empId = sessions.get(f.get("session_id"));
        JsonObject emp = empId != null && empId.equals(f.get("emp_id")) ? find(employees, "emp_id", empId) : null;
        if (emp == null && !path.equals("auth/login")) return fail(a, "Session expired");
        a.addProperty("session_exists", emp != null ? 1 : 0);
        route.action().answer(a, f, emp);
        if (route.fields().equals(TECHNICIAN)) technician(a, emp);
        return a;
    }

    // ---- sessions, profile, logs

    private void login(JsonObject a, Map<String, String> f) {
        JsonObject emp = find(employees, "email_id", f.get("email_id"));
        if (emp == null || f.get("password").isEmpty() || !f.get("password").equals(s(emp, "password"))) {
            fail(a, "Invalid Credentials");
            return;
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, s(emp, "emp_id"));
        a.addProperty("session_exists", 1);
        status(a, emp, sessionId);
    }

    private void status(JsonObject a, JsonObject emp, String sessionId) {
        fill(a, emp).addProperty("session_id", sessionId);
        JsonObject today = record(emp, today());
        int att = attStatus(emp);
        a.addProperty("att_status", att);
        a.addProperty("att_status_msg", att == 0 ? "Not Checked In"
                : att == 1 ? "Checked In at " + s(today, "intime") : "Checked Out at " + s(today, "outtime"));
    }

    /** Keeps each entry of the posted `list` JSON array. */
    private void logUpload(JsonObject a, Map<String, String> f, JsonObject emp) {
        try {
            logs.addAll(Objects.requireNonNull(gson.<List<Map<String, Object>>>fromJson(f.get("list"), LIST_OF_MAPS)));
            status(a, emp, f.get("session_id"));
        } catch (JsonSyntaxException | NullPointerException e) {
            fail(a, "Invalid log list");
        }
    }

    // ---- attendance: att_status 0 = not checked in today, 1 = checked in, 2 = checked out

    private JsonObject record(JsonObject emp, String date) {
        return where(attendance, "emp_id", s(emp, "emp_id")).stream().filter(r -> s(r, "date").equals(date)).findFirst().orElse(null);
    }

    private int attStatus(JsonObject emp) {
        JsonObject today = record(emp, today());
        return today == null ? 0 : s(today, "outtime").isEmpty() ? 1 : 2;
    }

    /** The day's record, today's att_status, the history, and late check-ins from the day's month start to the day. */
    private void attendance(JsonObject a, JsonObject emp, String date) {
        fill(a, record(emp, date)).addProperty("date", date);
        a.addProperty("att_status", attStatus(emp));
        int late = 0;
        for (JsonObject r : newest(where(attendance, "emp_id", s(emp, "emp_id")))) {
            String day = s(r, "date");
            if (day.startsWith(date.substring(0, 7)) && day.compareTo(date) <= 0 && s(r, "intime").compareTo(LATE_AFTER) > 0) late++;
            a.getAsJsonArray("att_history").add(obj("date", day, "check_in_time", s(r, "intime"), "check_out_time", s(r, "outtime")));
        }
        a.addProperty("late_penalties", String.valueOf(late));
    }

    private void dayDetails(JsonObject a, Map<String, String> f, JsonObject emp) {
        try {
            attendance(a, emp, LocalDate.parse(f.get("date")).toString());
        } catch (DateTimeParseException e) {
            fail(a, "Invalid date");
        }
    }

    private void checkIn(JsonObject a, Map<String, String> f, JsonObject emp) {
        boolean allowed = record(emp, today()) == null;
        if (allowed) {
            attendance.add(obj("emp_id", s(emp, "emp_id"), "date", today(), "intime", now(), "inlocation", f.get("location"),
                    "inposit", f.get("posit"), "outtime", "", "outlocation", ""));
        }
        attendance(a, emp, today());
        if (!allowed) fail(a, "Already checked in today");
    }

    private void checkOut(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject r = record(emp, today());
        boolean allowed = r != null && s(r, "outtime").isEmpty();
        if (allowed) {
            r.addProperty("outtime", now());
            r.addProperty("outlocation", f.get("location"));
            r.addProperty("outposit", f.get("posit"));
        }
        attendance(a, emp, today());
        if (!allowed) fail(a, "Not checked in");
    }

    private void liveLocation(JsonObject a, Map<String, String> f, JsonObject emp) {
        Map<String, Object> entry = new LinkedHashMap<>(f);
        entry.remove("session_id");
        entry.put("time", today() + " " + LocalTime.now().withNano(0));
        locations.add(entry);
        attendance(a, emp, today());
    }

    // ---- technician: a complaint is pending until its status is Completed or Closed; visits are follow-ups

    private void technician(JsonObject a, JsonObject emp) {
        String id = s(emp, "emp_id");
        a.addProperty("avg_rating", emp.get("avg_rating").getAsInt());
        a.addProperty("pending_complaints", pending(id).size());
        a.addProperty("today_visits", visits(id, today()).size());
        a.addProperty("this_months_visits", visits(id, month()).size());
    }

    private List<JsonObject> pending(String empId) {
        List<JsonObject> list = newest(where(complaints, "tech_id", empId));
        list.removeIf(c -> CLOSED.contains(s(c, "comp_status").toLowerCase()));
        return list;
    }

    private List<JsonObject> visits(String empId, String datePrefix) {
        List<JsonObject> list = newest(where(followups, "emp_id", empId));
        list.removeIf(v -> !s(v, "date").startsWith(datePrefix));
        return list;
    }

    /** A technician list item: the follow-up (if any) over its complaint, generator and technician. */
    private JsonObject row(JsonObject complaint, JsonObject followup) {
        JsonObject c = complaint != null ? complaint : find(complaints, "complaint_id", s(followup, "complaint_id"));
        return fill(blank(TECH_COMPLAINT), followup, view(c));
    }

    private void complaintDetails(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject c = find(complaints, "complaint_id", f.get("comp_id"));
        if (c == null) fail(a, "Complaint not found");
        else fill(a.getAsJsonObject("complaint_details"), view(c));
    }

    private void followUpList(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject c = find(complaints, "complaint_id", f.get("comp_id"));
        if (c == null) fail(a, "Complaint not found");
        else newest(where(followups, "complaint_id", s(c, "complaint_id"))).forEach(v -> list(a).add(row(c, v)));
    }

    /** Multipart: adds a follow-up (keeping the fsr_file part) and sets the complaint's status. */
    private void updateVisit(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject c = find(complaints, "complaint_id", f.get("complaint_id"));
        if (c == null) {
            fail(a, "Complaint not found");
            return;
        }
        String id = s(c, "complaint_id"), file = f.get("fsr_file.name"), status = f.get("complaint_status");
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1) : "";
        followups.add(obj("id", nextId(followups, "id"), "complaint_id", id, "emp_id", s(emp, "emp_id"), "ename", s(emp, "emp_name"),
                "in_time", f.get("in_time"), "out_time", now(), "feedback", f.get("feedback"), "type", status, "date", today(),
                "time", now(), "fsr_no", f.get("fsr_no"), "fsr_ext", ext, "running_hrs", f.get("running_hrs")));
        c.addProperty("comp_status", status);
        if (!f.get("running_hrs").isEmpty()) c.addProperty("running_hrs", f.get("running_hrs"));
        if (!file.isEmpty()) fsrFiles.add(Map.of("complaint_id", id, "file_name", file, "bytes", f.get("fsr_file").getBytes(ISO_8859_1)));
        a.addProperty("message", "Visit updated");
    }

    /** Generators whose loc lies within radius metres of tech_loc ("lat,lng"), nearest first. */
    private void nearbyGenerators(JsonObject a, Map<String, String> f, JsonObject emp) {
        double[] at = latLng(f.get("tech_loc") + "," + f.get("radius")); // lat, lng, radius
        if (at == null || at.length != 3 || at[2] < 0) {
            fail(a, "Invalid location or radius");
            return;
        }
        List<JsonObject> near = where(generators, null, null);
        near.removeIf(g -> latLng(s(g, "loc")) == null || metres(at, latLng(s(g, "loc"))) > at[2]);
        near.sort(Comparator.comparingDouble(g -> metres(at, latLng(s(g, "loc")))));
        near.forEach(g -> list(a).add(fill(blank(TECH_COMPLAINT), generatorView(g))));
    }

    // ---- gen tracker

    private void generator(JsonObject a, JsonObject g) {
        if (g == null) {
            fail(a, "Generator not found");
            return;
        }
        fill(a, g);
        newest(where(complaints, "gen_id", s(g, "gen_id"))).forEach(c -> list(a).add(fill(blank(GEN_COMPLAINT), view(c))));
    }

    /** The new complaint goes to the generator's technician (tech_id) as Pending. */
    private void registerComplaint(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject g = findGenerator(f.get("gen_id"));
        if (g != null && f.get("complaint_type").isEmpty()) {
            fail(a, "Complaint type required");
            return;
        }
        if (g != null) {
            String id = nextId(complaints, "complaint_id");
            complaints.add(obj("complaint_id", id, "gen_id", s(g, "gen_id"), "tech_id", s(g, "tech_id"),
                    "complaint_type", f.get("complaint_type"), "complaint_category", f.get("complaint_category"),
                    "complaint_desc", f.get("complaint_desc"), "running_hrs", f.get("running_hrs"), "comp_status", "Pending",
                    "date", today(), "time", now(), "registered_by", s(emp, "emp_id")));
            a.addProperty("message", "Complaint " + id + " registered");
        }
        generator(a, g);
    }

    /** Ties the scanned QR hash id to the generator with the given engine number. */
    private void tagGenerator(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject g = find(generators, "engine_no", f.get("engine_no"));
        JsonObject holder = find(generators, "gen_hash_id", f.get("gen_hash_id"));
        if (g != null && (f.get("gen_hash_id").isEmpty() || holder != null && holder != g)) {
            fail(a, "QR code empty or tagged to another generator");
            return;
        }
        if (g != null) g.addProperty("gen_hash_id", f.get("gen_hash_id"));
        generator(a, g);
    }

    private void tagLocation(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject g = findGenerator(f.get("gen_hash_id"));
        double[] at = latLng(f.get("location"));
        if (g != null && (at == null || at.length != 2)) {
            fail(a, "Invalid location");
            return;
        }
        if (g != null) g.addProperty("loc", f.get("location"));
        generator(a, g);
    }

    // ---- inventory: stock per branch; the employee's branch is the one shown and changed

    private void part(JsonObject a, JsonObject p, JsonObject emp) {
        if (p == null) {
            fail(a, "Part not found");
            return;
        }
        JsonObject data = fill(a.getAsJsonObject("part_data"), p);
        data.addProperty("remaining_quantity", String.valueOf(stock(p, emp)));
        data.addProperty("branch_name", s(emp, "branch_name"));
    }

    private int stock(JsonObject p, JsonObject emp) {
        JsonObject stock = p.getAsJsonObject("stock");
        return stock.has(s(emp, "branch_name")) ? stock.get(s(emp, "branch_name")).getAsInt() : 0;
    }

    /** tran_type "Issued" takes qty out of the branch stock (refused past 0), "Received" adds it. */
    private void updateStock(JsonObject a, Map<String, String> f, JsonObject emp) {
        JsonObject p = findPart(f.get("product_id"));
        int qty = f.get("qty").matches("\\d{1,9}") ? Integer.parseInt(f.get("qty")) : 0;
        String type = f.get("tran_type");
        int left = p == null ? 0 : type.equalsIgnoreCase("Issued") ? stock(p, emp) - qty
                : type.equalsIgnoreCase("Received") ? stock(p, emp) + qty : -1;
        if (p != null && qty > 0 && left >= 0) p.getAsJsonObject("stock").addProperty(s(emp, "branch_name"), left);
        part(a, p, emp);
        if (p != null && (qty <= 0 || left < 0)) fail(a, qty <= 0 ? "Invalid quantity" : "Insufficient stock or unknown tran_type");
    }

    // ---- shared helpers

    private JsonObject findGenerator(String id) {
        JsonObject g = find(generators, "gen_id", id);
        return g != null ? g : find(generators, "gen_hash_id", id);
    }

    private JsonObject findPart(String id) {
        JsonObject p = find(parts, "id", id);
        return p != null ? p : find(parts, "product_code", id);
    }

    /** A generator under the names the technician models use. */
    private static JsonObject generatorView(JsonObject g) {
        return alias(g.deepCopy(), "id gen_id generator_id gen_id company_name aname acc_name aname product_name spname"
                + " mobile_no mob1 engine_model emodel date_of_supply disp_date");
    }

    /** A complaint joined with its generator and technician, under the names the models use. */
    private JsonObject view(JsonObject c) {
        JsonObject v = generatorView(findGenerator(s(c, "gen_id")));
        c.keySet().forEach(k -> v.add(k, c.get(k)));
        v.addProperty("comp_reg_datetime", s(c, "date") + " " + s(c, "time"));
        v.addProperty("tech_name", s(find(employees, "emp_id", s(c, "tech_id")), "emp_name"));
        return alias(v, "comp_id complaint_id comp_type complaint_type comp_regdate date opened_date date emp_id tech_id");
    }

    private static JsonObject alias(JsonObject o, String pairs) {
        String[] p = pairs.split(" ");
        for (int i = 0; i < p.length; i += 2) o.addProperty(p[i], s(o, p[i + 1]));
        return o;
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** An answer or item with every field of the spec: 0, [], a blank nested object, or "". */
    private static JsonObject blank(String spec) {
        JsonObject o = new JsonObject();
        for (String k : spec.split(" ")) {
            if (NUMBERS.contains(k)) o.addProperty(k, 0);
            else if (k.equals("list") || k.equals("att_history")) o.add(k, new JsonArray());
            else if (k.equals("complaint_details")) o.add(k, blank(DETAILS));
            else if (k.equals("part_data")) o.add(k, blank(PART));
            else o.addProperty(k, "");
        }
        return o;
    }

    /** Sets each text field of o from the first source that has it. */
    private static JsonObject fill(JsonObject o, JsonObject... sources) {
        for (String k : new ArrayList<>(o.keySet())) {
            if (NUMBERS.contains(k) || !o.get(k).isJsonPrimitive()) continue;
            Arrays.stream(sources).filter(src -> src != null && src.has(k)).findFirst().ifPresent(src -> o.addProperty(k, s(src, k)));
        }
        return o;
    }

    private static JsonArray list(JsonObject a) { return a.getAsJsonArray("list"); }

    /** Objects whose key equals value (ignoring case; an empty value matches nothing); a null key gives all. */
    private static List<JsonObject> where(JsonArray arr, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (var e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || value != null && !value.isEmpty() && value.equalsIgnoreCase(s(o, key))) out.add(o);
        }
        return out;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        List<JsonObject> found = where(arr, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "date") + " " + s(o, "time")).reversed());
        return list;
    }

    private static String nextId(JsonArray arr, String key) {
        return String.valueOf(where(arr, null, null).stream().mapToInt(o -> Integer.parseInt(s(o, key))).max().orElse(0) + 1);
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String today() { return LocalDate.now().toString(); }

    private static String month() { return today().substring(0, 7); }

    private static String now() { return LocalTime.now().withSecond(0).withNano(0).toString(); }

    /** The comma-separated numbers of text (e.g. "lat,lng"), or null. */
    private static double[] latLng(String text) {
        try {
            return Arrays.stream(text.split(",")).mapToDouble(x -> Double.parseDouble(x.trim())).toArray();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Haversine distance in metres between the first two numbers (lat, lng) of a and b. */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject fail(JsonObject a, String message) {
        a.addProperty("error", 1);
        a.addProperty("message", message);
        return a;
    }

    /**
     * Form fields of a urlencoded or multipart body (missing ones read as ""). A multipart file part
     * is kept as its bytes in an ISO-8859-1 string under its name, and its file name under name + ".name".
     */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>() {
            @Override public String get(Object key) { return getOrDefault(key, ""); }
        };
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(bytes, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (file.find()) f.put(name.group(1) + ".name", new String(file.group(1).getBytes(ISO_8859_1), UTF_8));
                else value = new String(value.getBytes(ISO_8859_1), UTF_8);
                f.put(name.group(1), value);
            }
        } else {
            for (String pair : new String(bytes, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return f;
    }
}
