package br.com.draririo.motorista.grouped_delivery;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int tex_grouped_toolbar_gradient = 0x7a010000;
  }

  public static final class id {
    private id() {}

    public static final int address = 0x7a020000;

    public static final int container = 0x7a020001;

    public static final int customer_name = 0x7a020002;

    public static final int groupedConfirmarBtn = 0x7a020003;

    public static final int groupedListRecycler = 0x7a020004;

    public static final int grouped_delivery = 0x7a020005;

    public static final int grouped_delivery_toolbar = 0x7a020006;

    public static final int img_return = 0x7a020007;

    public static final int include = 0x7a020008;

    public static final int linearLayout = 0x7a020009;

    public static final int product_edition = 0x7a02000a;

    public static final int product_name = 0x7a02000b;

    public static final int tbl_summary = 0x7a02000c;

    public static final int toolbar_count_text = 0x7a02000d;

    public static final int toolbar_title = 0x7a02000e;

    public static final int txt_endereco = 0x7a02000f;
  }

  public static final class layout {
    private layout() {}

    public static final int group_layout_frag = 0x7a030000;

    public static final int group_list_row = 0x7a030001;

    public static final int grouped_list_activity = 0x7a030002;

    public static final int tex_grouped_toolbar = 0x7a030003;
  }

  public static final class string {
    private string() {}

    public static final int confirmar = 0x7a040000;

    public static final int edicao = 0x7a040001;

    public static final int lista_detalhada = 0x7a040002;

    public static final int quantidade = 0x7a040003;

    public static final int revistas = 0x7a040004;

    public static final int timestampAPI = 0x7a040005;
  }
}
