/*
 * Builds an options menu with a submenu of screen and LED entries plus a settings entry, and turns
 * a chosen item's id into starting the matching activity; both methods rely on the same three ids.
 */
package br.com.welvovio.lanterna.util;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.SubMenu;

import br.com.welvovio.lanterna.Configuracoes;
import br.com.welvovio.lanterna.Led;
import br.com.welvovio.lanterna.Principal;
import br.com.welvovio.lanterna.R;

public class Menu {

	/**
	 * These ids must stay distinct, since acoesMenu switches on them to pick the activity.
	 */
	public static final int SCREEN = 1;
	public static final int LED = 2;
	public static final int CONFIG = 3;

	public static void criandoMenu(android.view.Menu menu, SubMenu tipo,
			MenuItem tela, Context menuContext) {
		tipo = menu.addSubMenu(menuContext.getText(R.string.tipos));
		tipo.add(0, SCREEN, 0, menuContext.getText(R.string.tela));
		tipo.add(0, LED, 0, menuContext.getText(R.string.led));
		menu.add(0, CONFIG, 0, menuContext.getText(R.string.config));
	}

	public static boolean acoesMenu(MenuItem item, Context menuContext) {

		Intent intent;
		boolean retorno = true;

		switch (item.getItemId()) {

		case SCREEN:
			intent = new Intent(menuContext.getApplicationContext(),
					Principal.class);
			menuContext.startActivity(intent);
			break;
		case LED:
			intent = new Intent(menuContext.getApplicationContext(), Led.class);
			menuContext.startActivity(intent);
			break;
		case CONFIG:
			intent = new Intent(menuContext.getApplicationContext(),
					Configuracoes.class);
			menuContext.startActivity(intent);
			
			break;
		// Ids not added by criandoMenu return false so the caller can fall back to its default
		// menu handling.
		default:
			retorno = false;
			break;
		}
		return retorno;
	}

}
