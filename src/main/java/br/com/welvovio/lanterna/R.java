package br.com.welvovio.lanterna;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int alerta_off=0x7f020000;
        public static final int alerta_on=0x7f020001;
        public static final int botao_off=0x7f020002;
        public static final int botao_on=0x7f020003;
        public static final int icon=0x7f020004;
    }
    public static final class id {
        public static final int adMob=0x7f060001;
        public static final int imagemBotao=0x7f060002;
        public static final int layoutLedFlash=0x7f060000;
        public static final int layoutScreenFlash=0x7f060003;
    }
    public static final class layout {
        public static final int layout_configuracoes=0x7f030000;
        public static final int layout_led=0x7f030001;
        public static final int layout_principal=0x7f030002;
    }
    public static final class raw {
        public static final int policia=0x7f040000;
        public static final int sos=0x7f040001;
    }
    public static final class string {
        public static final int alerta=0x7f050008;
        public static final int app_name=0x7f050000;
        public static final int cameraproblema=0x7f05000f;
        public static final int comprar=0x7f050012;
        public static final int config=0x7f050002;
        public static final int disco=0x7f050009;
        public static final int encontrouproblema=0x7f050011;
        public static final int envieemail=0x7f050013;
        public static final int funcoesamais=0x7f050015;
        public static final int led=0x7f050006;
        public static final int nocam=0x7f05000c;
        public static final int noled=0x7f05000d;
        public static final int nosuport=0x7f05000e;
        public static final int pare=0x7f050004;
        public static final int podenao=0x7f050014;
        public static final int policia=0x7f050005;
        public static final int somhabilitar=0x7f05000b;
        public static final int somhabilitarsummary=0x7f050010;
        public static final int sos=0x7f050007;
        public static final int tela=0x7f050003;
        public static final int tipos=0x7f05000a;
        public static final int tituloconfig=0x7f050001;
    }
}
