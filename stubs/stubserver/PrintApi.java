// Stand-in for the app's web service, written for this project: printing (J47). The company's
// print templates are the table "printtemplates" {id, type (rk|ck|pd|item|order|fh), fileName,
// width, height (mm), direction}; a document is printed as an ASCII PDF made here from its row in
// "documents" and its lines.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PrintApi {

    private PrintApi() {
    }

    static void register(StubServer server) {
        server.route("api/Report/querytemplate", StubServer.Style.LOWER, PrintApi::templates);
        server.route("api/Print/printdatatopdforhtml", StubServer.Style.LOWER, PrintApi::pdf);
    }

    /** ?type= (the document kind): resData.templates of that kind and total. */
    static String templates(Call call, Store store) {
        String type = call.param("type");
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
        String act = call.param("act");
        int id = Math.abs(call.intParam("id", 0));
        JsonObject template = null;
        for (JsonElement element : Store.table(call.company, "printtemplates")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == call.intParam("fileId", -1)) {
                template = element.getAsJsonObject();
            }
        }
        JsonObject document = null;
        for (JsonElement element : Store.table(call.company, "documents")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.text(row, "doctype").equals(act) && HomeApi.intOf(row, "id") == id) {
                document = row;
            }
        }
        if (template == null || document == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, template == null ? "打印模板不存在" : "单据不存在");
        }
        List<String> lines = new ArrayList<>();
        lines.add(HomeApi.text(template, "fileName") + " " + HomeApi.text(document, "mvdh"));
        lines.add(HomeApi.text(document, "ckName") + " " + HomeApi.text(document, "mvdt"));
        JsonArray docLines = document.has("lines") ? document.getAsJsonArray("lines") : new JsonArray();
        for (JsonElement element : docLines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = ItemApi.item(call.company, HomeApi.intOf(line, "hpid"));
            String name = item == null ? "" : HomeApi.text(item, "HPMC") + " " + HomeApi.text(item, "GGXH");
            lines.add(name + " x " + HomeApi.text(line, "msl"));
        }
        return render(lines, HomeApi.intOf(template, "width"), HomeApi.intOf(template, "height"));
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
