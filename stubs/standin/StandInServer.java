package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stand-in for the app's server (its users, version, base tables and upload API), which can't be
 * had here. One HTTP port serves the JSON API under api/CheckList/ and the SOAP operations; its
 * users, version and tables come from server-data.json beside this file, and the records it
 * receives are kept in memory.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args=8010
 */
public class StandInServer {

    /** The upload parameters, in the order the app sends them. */
    public static final String[] UPLOAD_TABLES =
            {"infocontrolTbl", "infoshkhesTbl", "SamplePartsTbl", "SampleAbzarTbl", "SampleEntebaghTbl"};

    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, List<JSONObject>> received = new LinkedHashMap<>();
    private int nextServerId = 1000;

    private StandInServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/CheckList/", this::api);
        server.createContext("/", this::soap);
        server.start();
    }

    public static StandInServer start(int port) throws IOException, JSONException {
        return start(port, Paths.get("stubs", "standin", "server-data.json"));
    }

    public static StandInServer start(int port, Path dataFile) throws IOException, JSONException {
        return new StandInServer(port, new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8010;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    /** What the upload API stored for one of UPLOAD_TABLES, in the order it came. */
    public synchronized List<JSONObject> received(String table) {
        List<JSONObject> rows = received.get(table);
        return rows == null ? new ArrayList<JSONObject>() : new ArrayList<>(rows);
    }

    /** How many rows the base-data operation answers with. */
    public int tableSize(String operation) {
        return data.optJSONObject("tables").optJSONArray(operation).length();
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject();
        try {
            if (path.endsWith("/login")) {
                login(query, answer);
            } else if (path.endsWith("/updateVersion")) {
                JSONObject version = data.getJSONObject("version");
                answer.put("Resualt_ExceptionID", 1);
                answer.put("update_Version_App_Mobile_VersionName", version.getString("name"));
                answer.put("update_Version_App_Mobile_AddressVersion", version.getString("address"));
            } else if (path.endsWith("/reciveData_Of_Mobile_ArzyabNEW")) {
                receive(query, answer);
            } else {
                send(exchange, 404, "application/json", "{}");
                return;
            }
        } catch (JSONException e) {
            send(exchange, 500, "application/json", "{}");
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }

    private void login(Map<String, String> query, JSONObject answer) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("User").equals(query.get("User"))
                    && user.getString("passWord").equals(query.get("passWord"))) {
                for (String key : new String[]{"LoginDs", "LoginValue", "LoginId", "IsAdmin", "GroupSecSn", "IsFree"}) {
                    answer.put(key, user.getString(key));
                }
                answer.put("Resualt_ExceptionID", 1);
                answer.put("Resualt_Message", "خوش آمدید");
                return;
            }
        }
        answer.put("Resualt_ExceptionID", 2);
        answer.put("Resualt_Message", "نام کاربری یا رمز عبور اشتباه است");
    }

    /** Stores one upload; a record whose inspector is no user of the server is refused. */
    private synchronized void receive(Map<String, String> query, JSONObject answer) throws JSONException {
        for (String table : UPLOAD_TABLES) {
            String value = query.get(table);
            if (value == null) {
                continue;
            }
            JSONObject upload;
            try {
                upload = new JSONObject(value);
            } catch (JSONException e) {
                answer.put("Resualt_ExceptionID", 3);
                answer.put("Resualt_Message", "اطلاعات ارسالی قابل خواندن نیست");
                return;
            }
            if (table.equals("infocontrolTbl")) {
                String inspector = record(upload).optString("CuPersonCode");
                if (!knownLogin(inspector)) {
                    answer.put("Resualt_ExceptionID", 4);
                    answer.put("Resualt_Message", "بازرس " + inspector + " در سرور تعریف نشده است");
                    return;
                }
                answer.put("Resualt_SiInfoControl_Server", String.valueOf(nextServerId++));
            }
            if (!received.containsKey(table)) {
                received.put(table, new ArrayList<JSONObject>());
            }
            received.get(table).add(upload);
            answer.put("Resualt_ExceptionID", 1);
            answer.put("Resualt_Message", "اطلاعات با موفقیت در سرور ثبت شد");
            return;
        }
        answer.put("Resualt_ExceptionID", 2);
        answer.put("Resualt_Message", "اطلاعاتی ارسال نشده است");
    }

    /** The agc_info_control record inside an infocontrolTbl upload. */
    private static JSONObject record(JSONObject upload) throws JSONException {
        JSONArray list = upload.getJSONArray("agc_All_info_control").getJSONObject(0).optJSONArray("agc_info_control");
        return list == null || list.length() == 0 ? new JSONObject() : list.getJSONObject(0);
    }

    private boolean knownLogin(String loginId) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("LoginId").equals(loginId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SOAP 1.1: Service1.svc answers a base-data operation with its table as JSON array text in
     * <OperationResult>; the other paths (IService1, ReciveDataWebService) answer in <return>.
     */
    private void soap(HttpExchange exchange) throws IOException {
        Element operation;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))))
                    .getDocumentElement();
            operation = firstChild(firstChild(envelope, "Body"), null);
        } catch (Exception e) {
            send(exchange, 400, "text/xml", fault("unreadable SOAP request"));
            return;
        }
        String name = operation.getLocalName();
        JSONArray table = data.optJSONObject("tables").optJSONArray(name);
        if (table == null) {
            send(exchange, 500, "text/xml; charset=utf-8", fault("unknown operation " + name));
            return;
        }
        String text = escape(table.toString());
        String body = exchange.getRequestURI().getPath().endsWith("Service1.svc")
                ? "<" + name + "Response xmlns=\"" + operation.getNamespaceURI() + "\"><" + name + "Result>"
                + text + "</" + name + "Result></" + name + "Response>"
                : "<ns0:" + name + "Response xmlns:ns0=\"" + operation.getNamespaceURI() + "\"><return>"
                + text + "</return></ns0:" + name + "Response>";
        send(exchange, 200, "text/xml; charset=utf-8", envelope(body));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + body + "</s:Body></s:Envelope>";
    }

    private static String fault(String message) {
        return envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>" + escape(message)
                + "</faultstring></s:Fault>");
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        throw new IllegalArgumentException("no " + localName + " in " + parent.getLocalName());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
            }
        }
        return values;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
