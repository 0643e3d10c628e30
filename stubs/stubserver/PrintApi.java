// Stand-in for the app's web service, written for this project: printing. The company's
// print templates are the table "printtemplates" {id, type (rk|ck|pd|item|order|fh), fileName,
// width, height (mm), direction}; a document is printed as an ASCII PDF made here from its row in
// "documents" and its lines. It also plays the company's PC print service (PrintService), which
// lays a document out in a template, shows its page as a PNG and prints it on the PC's printer
// (the table "pcprinted" keeps each job).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class PrintApi {

    private PrintApi() {
    }

    static void register(StubServer server) {
        server.route("api/Report/querytemplate", StubServer.Style.LOWER, PrintApi::templates);
        server.route("api/Print/printdatatopdforhtml", StubServer.Style.LOWER, PrintApi::pdf);
        server.route("api/Print/getprinturl", StubServer.Style.LOWER, PrintApi::printUrl);
        server.openRoute("PrintService", StubServer.Style.BYTES, PrintApi::pcService);
    }

    /** PrintPreviewActivity's TYPE_* codes, sent as querytemplate's type, by the kinds' names. */
    private static final Map<String, String> KINDS = Map.of("1", "rk", "2", "ck", "3", "pd", "4", "db", "8", "cg",
            "10", "xs", "12", "ly", "13", "fh", "14", "item", "20", "order");

    /** ?type= (the document kind's code): resData.templates of that kind and total. */
    static String templates(Call call, Store store) {
        String type = KINDS.getOrDefault(call.param("type"), call.param("type"));
        JsonArray templates = new JsonArray();
        for (JsonElement element : Store.table(call.company, "printtemplates")) {
            if (HomeApi.text(element.getAsJsonObject(), "type").equals(type)) {
                templates.add(element);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("templates", templates);
        resData.addProperty("total", templates.size());
        return Envelope.ok(resData);
    }

    /**
     * {type 1, act (the document kind), id (the document's id, with a leading minus while it
     * waits for review), fileId (the template)}: the document as a PDF of the template's size.
     * Answered as a JSON failure when the document or template is unknown (the app then has no
     * file to render).
     */
    static String pdf(Call call, Store store) {
        JsonObject template = template(call.company, "id", call.param("fileId"));
        JsonObject document = document(call.company, call.param("act"), call.intParam("id", 0));
        if (template == null || document == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, template == null ? "打印模板不存在" : "单据不存在");
        }
        return render(lines(call.company, template, document), HomeApi.intOf(template, "width"), HomeApi.intOf(template, "height"));
    }

    /**
     * {id, act, appCustomPrintUrl}: the PC print service's address with the document in its query;
     * the address is the app's own print setting, else the company's 全局设置/手机访问打印地址.
     */
    static String printUrl(Call call, Store store) {
        String address = call.param("appCustomPrintUrl").trim();
        for (JsonElement element : call.company.getAsJsonArray("confRows")) {
            JsonObject row = element.getAsJsonObject();
            if (address.isEmpty() && HomeApi.text(row, "GID").equals("全局设置") && HomeApi.text(row, "ItemID").equals("手机访问打印地址")) {
                address = HomeApi.text(row, "ItemV").trim();
            }
        }
        if (address.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "未设置打印服务地址");
        }
        String company = URLEncoder.encode(HomeApi.text(call.company, "companyName"), StandardCharsets.UTF_8);
        return Envelope.ok(new com.google.gson.JsonPrimitive(address.replaceAll("/+$", "") + "/PrintService?sob="
                + company + "&mid=" + call.param("id") + "&act=" + call.param("act")));
    }

    /**
     * The PC print service, ?sob (company), mid, act and from: GetModel lists the kind's template
     * names; preview lays the document out in template model; GetPreviewNum and GetPreview&SN=
     * give that layout's page count and page (PNG); mobile&model= prints the document.
     */
    static String pcService(Call call, Store store) throws IOException {
        JsonObject company = store.companyByName(call.param("sob"));
        if (company == null) {
            return latin1("未知的公司");
        }
        String act = call.param("act");
        int mid = Math.abs(call.intParam("mid", 0));
        JsonObject document = document(company, act, mid);
        JsonObject template = template(company, "fileName", call.param("model"));
        JsonObject laidOut = null;
        for (JsonElement element : Store.table(company, "pcpreviews")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.text(row, "act").equals(act) && HomeApi.intOf(row, "mid") == mid) {
                laidOut = row;
            }
        }
        switch (call.param("from")) {
            case "GetModel":
                JsonArray names = new JsonArray();
                for (JsonElement element : Store.table(company, "printtemplates")) {
                    if (HomeApi.text(element.getAsJsonObject(), "type").equals(act)) {
                        names.add(element.getAsJsonObject().get("fileName"));
                    }
                }
                return latin1(names.toString());
            case "preview":
                if (document == null || template == null) {
                    return latin1("0");
                }
                if (laidOut == null) {
                    laidOut = new JsonObject();
                    laidOut.addProperty("act", act);
                    laidOut.addProperty("mid", mid);
                    Store.table(company, "pcpreviews").add(laidOut);
                }
                laidOut.addProperty("model", call.param("model"));
                return latin1("1");
            case "GetPreviewNum":
                return latin1(laidOut == null || document == null ? "0" : "1");
            case "GetPreview":
                template = laidOut == null ? null : template(company, "fileName", HomeApi.text(laidOut, "model"));
                if (template == null || document == null || call.intParam("SN", 1) != 1) {
                    return "";
                }
                return png(lines(company, template, document), HomeApi.intOf(template, "width"), HomeApi.intOf(template, "height"));
            case "mobile":
                if (document == null || template == null) {
                    return latin1(document == null ? "打印失败：单据不存在" : "打印失败：打印模板不存在");
                }
                JsonObject job = new JsonObject();
                job.addProperty("act", act);
                job.addProperty("mid", mid);
                job.add("mvdh", document.get("mvdh"));
                job.add("model", template.get("fileName"));
                job.addProperty("time", Store.now(Store.PLAIN));
                Store.table(company, "pcprinted").add(job);
                return latin1("打印成功");
            default:
                return latin1("未知的请求");
        }
    }

    private static JsonObject template(JsonObject company, String key, String value) {
        for (JsonElement element : Store.table(company, "printtemplates")) {
            if (HomeApi.text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The document of kind act (rk, ck) and id (a leading minus, while it waits for review, aside). */
    private static JsonObject document(JsonObject company, String act, int id) {
        for (JsonElement element : Store.table(company, "documents")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.text(row, "doctype").equals(act) && HomeApi.intOf(row, "id") == Math.abs(id)) {
                return row;
            }
        }
        return null;
    }

    /** The printed lines: template and number, warehouse and date, then each item with its quantity. */
    private static List<String> lines(JsonObject company, JsonObject template, JsonObject document) {
        List<String> lines = new ArrayList<>();
        lines.add(HomeApi.text(template, "fileName") + " " + HomeApi.text(document, "mvdh"));
        lines.add(HomeApi.text(document, "ckName") + " " + HomeApi.text(document, "mvdt"));
        JsonArray docLines = document.has("lines") ? document.getAsJsonArray("lines") : new JsonArray();
        for (JsonElement element : docLines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = ItemApi.item(company, HomeApi.intOf(line, "hpid"));
            String name = item == null ? "" : HomeApi.text(item, "HPMC") + " " + HomeApi.text(item, "GGXH");
            lines.add(name + " x " + HomeApi.text(line, "msl"));
        }
        return lines;
    }

    /** A text answer of a BYTES route: its UTF-8 bytes as chars. */
    private static String latin1(String text) {
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
    }

    /** The lines drawn on a white page of width × height mm at 8 dots a mm, as PNG bytes in chars. */
    private static String png(List<String> lines, int widthMm, int heightMm) throws IOException {
        BufferedImage image = new BufferedImage(Math.max(widthMm, 20) * 8, Math.max(heightMm, 20) * 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(lines.get(i), 12, 32 + i * 28);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * A one-page PDF of width × height mm with the lines in the standard Chinese font STSong-Light,
     * written in ASCII only (the text as hex strings), so it travels as the handler's answer text.
     */
    static String render(List<String> lines, int widthMm, int heightMm) {
        int width = Math.round(Math.max(widthMm, 20) * 72f / 25.4f);
        int height = Math.round(Math.max(heightMm, 20) * 72f / 25.4f);
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 12 TL 6 " + (height - 14) + " Td\n");
        for (String line : lines) {
            StringBuilder hex = new StringBuilder();
            for (char c : line.toCharArray()) {
                hex.append(String.format("%04X", (int) c));
            }
            content.append('<').append(hex).append("> Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
