package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.d_2;

import h.w;

import j.b_2;
import j.m;
import j.p.a.a_2;
import j.q.h_2;
import j.q.i_2;
import j.q.l;
import j.q.n;

interface o1 {

    /**
     * Multipart upload of a single image part, sending a fixed Client-ID Authorization header.
     */
    @i_2
    @h_2("Authorization: Client-ID YOUR_CLIENT_ID")
    @l("image")
    b_2<d_2> postImage(@n w.b_2 image);

    /**
     * A shared Retrofit instance is built once when the interface loads, with its base URL and one
     * converter factory.
     */
    m retrofit = new m.b_2()
            .a("https://api.imgur.com/3/")
            .a(a_2.a())
            .a();
}
